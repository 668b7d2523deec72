/*
 * Resumable state for the campus-deletion suspend call; label and sourceArg persist between
 * suspensions, and each resumption records the result and calls deleteCampus again with this
 * continuation, inside matching trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.school.datasource.LoadableAutoBackupCampusService;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.profile.business.ur.school.datasource.LoadableAutoBackupCampusService",
   f = "LoadableAutoBackupCampusService.kt",
   l = {225, 228, 229},
   m = "deleteCampus"
)
public final class DeleteCampusContinuation extends SuspendContinuation {
   public int label;
   public Object sourceArg;
   public Object result;
   public final LoadableAutoBackupCampusService service;

   public DeleteCampusContinuation(LoadableAutoBackupCampusService service, ContinuationCallback<? super DeleteCampusContinuation> completion) {
      super((ContinuationCallback)completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LoadableAutoBackupCampusService@ea34.deleteCampus$1");
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Only this continuation carries state into the re-entered call; the other argument is null.
      result = this.service.deleteCampus(null, this);
      TraceLogger.end("LoadableAutoBackupCampusService@ea34.deleteCampus$1");
      return result;
   }
}
