/*
 * Suspend continuation frame for the helper's displayBannerToServer. It keeps only the resumed
 * result and the label. On resume it re-invokes the helper with a null argument and itself, so the
 * request continues from its saved point.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.utils.BillboardBannerEffectHelper", f = "BillboardBannerEffectHelper.kt", l = {68}, m = "displayBannerToServer")
public final class BillboardDisplayBannerToServerContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final EffectModule helper;

    public BillboardDisplayBannerToServerContinuation(EffectModule effectModule, Continuation<? super BillboardDisplayBannerToServerContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = effectModule;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BillboardBannerEffectHelper@f22d.displayBannerToServer$1");
        this.result = obj;
        // The sign bit set here separates a resume from a first call. The helper reads this
        // frame's state and ignores the null parameter.
        this.label |= Integer.MIN_VALUE;
        Object displayBannerToServer = this.helper.displayBannerToServer(null, this);
        TraceLogger.end("BillboardBannerEffectHelper@f22d.displayBannerToServer$1");
        return displayBannerToServer;
    }
}
