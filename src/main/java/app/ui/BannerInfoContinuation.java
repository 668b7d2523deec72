/*
 * Continuation object for fetchBannerInfo. It holds the resumed value in result and the state
 * number in label, and on resumption it re-enters fetchBannerInfo, passing itself.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.profile.business.effect.userlevel.flow.BaseBannerRequestFlow", f = "BaseBannerRequestFlow.kt", l = 43, m = "fetchBannerInfo")
public final class BannerInfoContinuation extends SuspendContinuationImpl {
    /**
     * Written on each resumption, before fetchBannerInfo is re-entered, so the resumed value is
     * available on this object.
     */
    public Object result;
    public int label;
    public final BaseBannerRequestFlow this$0;

    public BannerInfoContinuation(BaseBannerRequestFlow $receiver, Continuation<? super BannerInfoContinuation> continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("BaseBannerRequestFlow@8482.fetchBannerInfo$1");
        this.result = result;
        // Sets the sign bit of the label before re-entering fetchBannerInfo with this continuation.
        this.label |= Integer.MIN_VALUE;
        // Whatever fetchBannerInfo returns is passed back to the caller unchanged.
        Object objFetchBannerInfo = this.this$0.fetchBannerInfo(this);
        TraceLogger.end("BaseBannerRequestFlow@8482.fetchBannerInfo$1");
        return objFetchBannerInfo;
    }
}
