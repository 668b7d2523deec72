/*
 * Resumable state of the campus-creation suspend call: label tracks progress, and the other fields
 * keep an argument, campus data and the latest result between suspensions. Each resumption stores
 * the result and re-enters createCampus with this object.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.school.datasource.LoadableAutoBackupCampusService;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.profile.business.ur.school.datasource.LoadableAutoBackupCampusService",
   f = "LoadableAutoBackupCampusService.kt",
   l = {182, 193, 196},
   m = "createCampus"
)
public final class CreateCampusContinuation extends SuspendContinuation {
   public int label;
   public Object sourceArg;
   public UserCampusData userCampus;
   public Object result;
   public final LoadableAutoBackupCampusService service;

   public CreateCampusContinuation(LoadableAutoBackupCampusService service, ContinuationCallback<? super CreateCampusContinuation> completion) {
      super((ContinuationCallback)completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LoadableAutoBackupCampusService@ea34.createCampus$1");
      this.result = result;
      // Setting the sign bit marks this object as resuming an existing call.
      this.label |= Integer.MIN_VALUE;
      // All other arguments are null; only this continuation carries state into the call.
      result = this.service.createCampus(null, null, null, null, this);
      TraceLogger.end("LoadableAutoBackupCampusService@ea34.createCampus$1");
      return result;
   }
}
