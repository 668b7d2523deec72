/*
 * Resumable state for fetching the current campus from the API as a suspend call. When resumed it
 * stores the incoming result, flags itself as a resumption and calls getCurrentCampusFromAPI again
 * with itself, inside a trace section named after that call.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.school.datasource.LoadableAutoBackupCampusService;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.profile.business.ur.school.datasource.LoadableAutoBackupCampusService",
   f = "LoadableAutoBackupCampusService.kt",
   l = {144},
   m = "getCurrentCampusFromAPI"
)
public final class GetCurrentCampusContinuation extends SuspendContinuation {
   public int label;
   public Object result;
   public final LoadableAutoBackupCampusService service;

   public GetCurrentCampusContinuation(LoadableAutoBackupCampusService service, ContinuationCallback<? super GetCurrentCampusContinuation> completion) {
      super((ContinuationCallback)completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LoadableAutoBackupCampusService@ea34.getCurrentCampusFromAPI$1");
      this.result = result;
      // The sign bit is OR-ed in, so any earlier label value in the low bits stays intact.
      this.label |= Integer.MIN_VALUE;
      result = this.service.getCurrentCampusFromAPI(this);
      TraceLogger.end("LoadableAutoBackupCampusService@ea34.getCurrentCampusFromAPI$1");
      return result;
   }
}
