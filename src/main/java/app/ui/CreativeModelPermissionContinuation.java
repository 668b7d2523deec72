/*
 * Continuation state for the suspend checkCreativeModelPermission of AITaskServiceImpl. Its fields
 * keep local values and the step label across suspension. On resume, invokeSuspend stores the
 * result, marks the label and calls the service again with this object, which carries the saved
 * state.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.AITaskServiceImpl;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.aigc.AITaskServiceImpl", f = "AITaskServiceImpl.kt", l = 122, m = "checkCreativeModelPermission")
public final class CreativeModelPermissionContinuation extends SuspendContinuationImpl {
   public CreativeModel creativeModel;
   public Object stateA;
   public Object stateB;
   public AigcConfig2 config;
   public Object stateC;
   public Object stateD;
   public Object result;
   public int label;
   public final AITaskServiceImpl service;

   public CreativeModelPermissionContinuation(AITaskServiceImpl service, CoroutineContinuation<? super CreativeModelPermissionContinuation> completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("AITaskServiceImpl@999e.checkCreativeModelPermission$1");
      this.result = $result;
      // Setting the sign bit flags this continuation as resumed, the Kotlin convention the callee
      // checks so it continues from label instead of starting fresh.
      this.label |= Integer.MIN_VALUE;
      Object var2 = this.service.checkCreativeModelPermission(null, false, this);
      TraceLogger.end("AITaskServiceImpl@999e.checkCreativeModelPermission$1");
      return var2;
   }
}
