/*
 * Continuation object for the resolver's createBanner suspend function. On resumption it stores
 * the delivered value, sets the top bit of resultState and calls createBanner again with itself as
 * the continuation. Whatever createBanner returns, a suspension marker or a final result, is
 * passed straight back.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.profile.business.effect.userlevel.banner.BaseEffectNoticeBanner$Companion", f = "BaseEffectNoticeBanner.kt", l = 156, m = "createBanner")
public final class BannerCreateContinuation extends SuspendContinuationImpl {
    /**
     * Kept on the frame across a suspension; this class only declares it and never reads it.
     */
    public BaseBannerHolder holder;
    public final BannerStateResolver resolver;
    public Object result;
    public int resultState;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseEffectNoticeBanner$Companion@3627.createBanner$1");
        // Stored before re-entry so the resumed call can find the value delivered by the previous
        // suspension.
        this.result = obj;
        // Mark the continuation as resumed before re-entering the suspend function
        this.resultState |= Integer.MIN_VALUE;
        // Passing this object as the continuation lets createBanner carry on from the state saved
        // here.
        Object createBanner = this.resolver.createBanner(null, null, null, this);
        TraceLogger.end("BaseEffectNoticeBanner$Companion@3627.createBanner$1");
        return createBanner;
    }

    public BannerCreateContinuation(BannerStateResolver bannerStateResolver, Continuation<? super BannerCreateContinuation> continuation) {
        super(continuation);
        this.resolver = bannerStateResolver;
    }
}
