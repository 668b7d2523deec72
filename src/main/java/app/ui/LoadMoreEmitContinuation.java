/*
 * Continuation for a suspending emit in a paging collector: invokeSuspend stores the resumed
 * value, sets the label's sign bit and re-enters collectPage with itself, so the collector can
 * resume from its saved state.
 */
package app.ui;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel$loadMore$1$3",
   f = "MixPageViewModel.kt",
   l = 323,
   m = "emit"
)
public final class LoadMoreEmitContinuation extends SuspendContinuationImpl {
   public SearchResultState3 state;
   public Object value;
   public int continuationLabel;
   public final LoadMoreCollector collector;

   public LoadMoreEmitContinuation(LoadMoreCollector collector, TaskContinuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("MixPageViewModel@7afc.loadMore$1$3$emit$1");
      this.value = result;
      // In Kotlin's generated state machines the set top bit marks a resume.
      this.continuationLabel |= Integer.MIN_VALUE;
      Object outcome = this.collector.collectPage(null, this);
      TraceLogger.end("MixPageViewModel@7afc.loadMore$1$3$emit$1");
      return outcome;
   }
}
