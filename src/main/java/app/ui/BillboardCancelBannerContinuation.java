/*
 * Suspend continuation frame for the helper's cancelBannerToServer. It holds the result delivered
 * on resume and the label of the suspension point. It then calls back into the helper with itself
 * so the call continues where it stopped.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.utils.BillboardBannerEffectHelper", f = "BillboardBannerEffectHelper.kt", l = {162}, m = "cancelBannerToServer")
public final class BillboardCancelBannerContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final EffectModule helper;

    public BillboardCancelBannerContinuation(EffectModule effectModule, Continuation<? super BillboardCancelBannerContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = effectModule;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BillboardBannerEffectHelper@f22d.cancelBannerToServer$1");
        this.result = obj;
        // The sign bit on label tells the helper this frame is being resumed. The null argument is
        // therefore not read, and the state comes from this frame.
        this.label |= Integer.MIN_VALUE;
        Object cancelBannerToServer = this.helper.cancelBannerToServer(null, this);
        TraceLogger.end("BillboardBannerEffectHelper@f22d.cancelBannerToServer$1");
        return cancelBannerToServer;
    }
}
