/*
 * Carries the suspended state of a preloadResource call. When resumed, it stores the result and
 * calls fetcher.fetchLandingMsg again with itself as the continuation, inside a named trace
 * section.
 */
package app.ui;

@_0myo(f = "LandingMessagePreloader.kt", l = 33, m = "preloadResource", c = "com.ss.android.ugc.aweme.im.b2c.preload.LandingMessagePreloader")
public final class PreloadResourceContinuation extends ContinuationImpl2 {
    public PreloadType L$0;
    public int label;
    public Object result;
    public final LandingMsgFetcher fetcher;

    public PreloadResourceContinuation(LandingMsgFetcher c, _03KS<? super PreloadResourceContinuation> continuation) {
        super((_03KS) continuation);
        this.fetcher = c;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("LandingMessagePreloader@d714.preloadResource$1");
        this.result = obj;
        // Marks label as resuming while keeping the saved step in its low bits.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.fetcher.fetchLandingMsg(null, null, this);
        TraceSection.end("LandingMessagePreloader@d714.preloadResource$1");
        return obj2;
    }
}
