/*
 * Continuation for AssemListViewModel's suspending whenRefresh. On resumption it keeps the result,
 * sets the sign bit of label in the Kotlin continuation pattern, and calls whenRefresh with only
 * this object, wrapped in MethodTrace begin and end.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemListViewModel;

@SuspendDebugMetadata(
   c = "com.bytedance.ext_power_list.AssemListViewModel",
   f = "AssemListViewModel.kt",
   l = 146,
   m = "whenRefresh"
)
public final class RefreshContinuation3 extends SuspendContinuationImpl {
   public AssemListViewModel spilledModel;
   public Object result;
   public int label;
   public final AssemListViewModel this$0;

   public RefreshContinuation3(AssemListViewModel viewModel, CoroutineContinuation completion) {
      super(completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      MethodTrace.begin("AssemListViewModel@fb1f.whenRefresh$1");
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.whenRefresh(this);
      // The end trace is skipped if whenRefresh throws, since there is no finally block.
      MethodTrace.end("AssemListViewModel@fb1f.whenRefresh$1");
      return outcome;
   }
}
