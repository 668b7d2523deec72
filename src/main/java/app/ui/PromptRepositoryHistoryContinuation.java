/*
 * Continuation that resumes a pending history fetch on the repository. On each resume it stores
 * the result, marks label and calls fetchHistory again with itself.
 */
package app.ui;

@DebugInfo(
   c = "com.ss.android.ugc.aweme.feed.prompt.PromptHistoryRepository$1",
   f = "PromptHistoryFragment.kt",
   l = 494,
   m = "requestHistory-IoAF18A"
)
public final class PromptRepositoryHistoryContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final PromptHistoryRepository repository;

   public PromptRepositoryHistoryContinuation(PromptHistoryRepository repository, SuspendContinuation<? super PromptRepositoryHistoryContinuation> continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
  TraceSection.begin("PromptHistoryRepository@f064.<init>$1$requestHistory$1");
      this.result = $result;
      // Sets the top bit of label and keeps the lower bits, before this continuation is passed
      // back to fetchHistory.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.repository.fetchHistory(this);
      // The suspended marker is returned as it is, so the caller keeps waiting; any other outcome
      // is boxed in a ResultBox.
      if (outcome == CoroutineMarkers.getSuspended()) {
  TraceSection.end("PromptHistoryRepository@f064.<init>$1$requestHistory$1");
         return outcome;
      } else {
         ResultBox boxed = ResultBox.box_impl(outcome);
  TraceSection.end("PromptHistoryRepository@f064.<init>$1$requestHistory$1");
         return boxed;
      }
   }
}
