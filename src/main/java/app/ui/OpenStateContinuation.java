/*
 * Continuation object for the suspending OpenCANeedSyncViewModel.queryOpenState call. Each resume
 * stores the incoming value in result and re-invokes queryOpenState with this object, wrapped in
 * begin and end trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.component.ca.OpenCANeedSyncViewModel;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.component.ca.OpenCANeedSyncViewModel", f = "OpenCANeedSyncViewModel.kt", l = 147, m = "queryOpenState")
public final class OpenStateContinuation extends SuspendContinuationImpl {
   public Object result;
   public int label;
   public final OpenCANeedSyncViewModel viewModel;

   public OpenStateContinuation(OpenCANeedSyncViewModel viewModel, CoroutineContinuation<? super OpenStateContinuation> completion) {
      super((CoroutineContinuation) completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("OpenCANeedSyncViewModel@9866.queryOpenState$1");
      this.result = value;
      // OR-ing in the sign bit follows the Kotlin convention for flagging a resumed call, so the
      // view model can restore its position from label.
      this.label |= -2147483648;
      Object outcome = this.viewModel.queryOpenState(null, this);
      TraceLogger.end("OpenCANeedSyncViewModel@9866.queryOpenState$1");
      return outcome;
   }
}
