/*
 * Continuation frame for ProductPrefetcher.run, holding the resume result, state label and a
 * FeedPosition across suspension points. Each resume stores the incoming result, flags the label
 * and reenters run with this frame.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.feed.loadmore.ClientAILoadMoreChecker", f = "ClientAILoadMoreChecker.kt", l = {60, 79}, m = "run")
public final class LoadMoreCheckerRunContinuation extends CoroutineFrame {
    /* synthetic */ public Object result;
    public int labelState;
    public FeedPosition owner;
    public final ProductPrefetcher prefetcher;

    public LoadMoreCheckerRunContinuation(ProductPrefetcher owner, CoroutineContinuation<? super LoadMoreCheckerRunContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.prefetcher = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ClientAILoadMoreChecker@4481.run$1");
        this.result = result;
        // The sign bit marks a resumed frame; the low bits keep the saved state.
        this.labelState |= Integer.MIN_VALUE;
        result = this.prefetcher.run(this);
        TraceLogger.end("ClientAILoadMoreChecker@4481.run$1");
        return result;
    }
}
