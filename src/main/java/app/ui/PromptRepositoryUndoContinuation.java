/*
 * Continuation that resumes a pending undo on the repository. It stores the resumed result, sets
 * the top bit of label and calls undo again with itself.
 */
package app.ui;

@DebugInfo(
   c = "com.ss.android.ugc.aweme.feed.prompt.PromptHistoryRepository$1",
   f = "PromptHistoryFragment.kt",
   l = 503,
   m = "undo-gIAlu-s"
)
public final class PromptRepositoryUndoContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final PromptHistoryRepository repository;

   public PromptRepositoryUndoContinuation(PromptHistoryRepository repository, SuspendContinuation<? super PromptRepositoryUndoContinuation> continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
  TraceSection.begin("PromptHistoryRepository@f064.<init>$1$undo$1");
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // The history id passed on resume is 0; the suspended marker is returned unchanged, and any
      // other outcome is boxed in a ResultBox.
      Object outcome = this.repository.undo(0L, this);
      if (outcome == CoroutineMarkers.getSuspended()) {
  TraceSection.end("PromptHistoryRepository@f064.<init>$1$undo$1");
         return outcome;
      } else {
         ResultBox boxed = ResultBox.box_impl(outcome);
  TraceSection.end("PromptHistoryRepository@f064.<init>$1$undo$1");
         return boxed;
      }
   }
}
