/*
 * Continuation that resumes a pending undo on PromptHistorySheetVM. It stores the result and sets
 * the top bit of label before calling undo again.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.prompt.PromptHistorySheetVM;

@DebugInfo(
   c = "com.ss.android.ugc.aweme.feed.prompt.PromptHistorySheetVM",
   f = "PromptHistoryFragment.kt",
   l = 471,
   m = "undo-gIAlu-s"
)
public final class PromptUndoContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final PromptHistorySheetVM viewModel;

   public PromptUndoContinuation(PromptHistorySheetVM viewModel, SuspendContinuation<? super PromptUndoContinuation> continuation) {
      super(continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
  TraceSection.begin("PromptHistorySheetVM@1de6.undo$1");
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // Calls undo again with a null first argument; the suspended marker goes back unchanged, and
      // any finished outcome is wrapped with ResultBox.box_impl.
      Object outcome = this.viewModel.undo(null, this);
      if (outcome == CoroutineMarkers.getSuspended()) {
  TraceSection.end("PromptHistorySheetVM@1de6.undo$1");
         return outcome;
      } else {
         ResultBox boxed = ResultBox.box_impl(outcome);
  TraceSection.end("PromptHistorySheetVM@1de6.undo$1");
         return boxed;
      }
   }
}
