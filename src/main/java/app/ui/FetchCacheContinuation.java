/*
 * Continuation object for the suspending fetchCache call, carrying the resumed result and label
 * between suspensions.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.feed.ghouse.CacheFetcher$compose$1", f = "CacheFetcher.kt", l = {22, 23}, m = "fetchCache")
public final class FetchCacheContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final FallbackCacheSource this$0;

    public FetchCacheContinuation(FallbackCacheSource fallbackCacheSource, CoroutineContinuation<? super FetchCacheContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = fallbackCacheSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CacheFetcher@7b6e.compose$1$fetchCache$1");
        // Stores the resumed value so the re-entered fetch can read it through this continuation.
        this.result = obj;
        // Sets the sign bit of label before calling fetch again.
        this.label |= Integer.MIN_VALUE;
        // Re-enters FallbackCacheSource.fetch with a null request, passing this object as its
        // continuation, and returns what that call returns.
        obj = this.this$0.fetch(null, (CoroutineContinuation) this);
        TraceLogger.end("CacheFetcher@7b6e.compose$1$fetchCache$1");
        return obj;
    }
}
