/*
 * Holds the paused state of IMSearchEngine.getSearchResult: the saved keyword, conversation ids
 * and SearchOptions. Resuming records the result, sets label's sign bit and calls getSearchResult
 * again with eight null arguments and this object last, inside a trace span.
 */
package app.ui;

@DebugMetadata(
        f = "IMSearchEngine.kt",
        c = "com.ss.android.ugc.aweme.im.search.sdk.impl.IMSearchEngine",
        m = "getSearchResult",
        l = {217}
)
public final class IMSearchResultContinuation extends ContinuationImpl {
    public Object keyword;
    public Object conversationIds;
    public Object result;
    public int label;
    public SearchOptions options;
    public final IMSearchEngine owner;

   public IMSearchResultContinuation(IMSearchEngine engine, Continuation continuation) {
      super(continuation);
      this.owner = engine;
   }

   @Override
   public final Object invokeSuspend(Object resultObj) {
      TraceLogger.begin("IMSearchEngine@a240.getSearchResult$1");
      this.result = resultObj;
      this.label |= Integer.MIN_VALUE;
      Object resultUnused = this.owner.getSearchResult(null, null, null, null, null, null, null, null, this);
      TraceLogger.end("IMSearchEngine@a240.getSearchResult$1");
      return resultUnused;
   }
}
