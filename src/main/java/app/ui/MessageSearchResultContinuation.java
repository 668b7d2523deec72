/*
 * Holds the paused state of BaseSearchEngine.getSearchResult: only a result slot, a step label and
 * a start time. Resuming records the result, sets label's sign bit and calls getSearchResult again
 * with three null arguments and this object, inside a trace span.
 */
package app.ui;

@DebugMetadata(
        f = "AbstractMessageSearchEngine.kt",
        c = "com.ss.android.ugc.aweme.im.searchengine.message.AbstractMessageSearchEngine",
        m = "getSearchResult",
        l = {60}
)
public final class MessageSearchResultContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final BaseSearchEngine owner;
   public long startTime;

   public MessageSearchResultContinuation(BaseSearchEngine baseSearchEngine, Continuation<? super MessageSearchResultContinuation> continuation) {
      super((Continuation) continuation);
      this.owner = baseSearchEngine;
   }

   @Override
   public final Object invokeSuspend(Object resultObj) {
      TraceLogger.begin("AbstractMessageSearchEngine@4354.getSearchResult$1");
      this.result = resultObj;
      this.label |= Integer.MIN_VALUE;
      Object resultUnused = this.owner.getSearchResult(null, null, null, this);
      TraceLogger.end("AbstractMessageSearchEngine@4354.getSearchResult$1");
      return resultUnused;
   }
}
