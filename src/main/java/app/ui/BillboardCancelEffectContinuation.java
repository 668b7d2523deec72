/*
 * Suspend continuation frame for the helper's cancelEffect. Besides the result and label, it saves
 * two untyped values and the banner state, so the call can continue after any of its suspensions.
 * On resume it calls the helper again with three null arguments and itself.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.utils.BillboardBannerEffectHelper", f = "BillboardBannerEffectHelper.kt", l = {133, 146, 151}, m = "cancelEffect")
public final class BillboardCancelEffectContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public Object savedObject0;
    public Object savedObject1;
    public BillboardBannerState bannerState;
    public final EffectModule helper;

    public BillboardCancelEffectContinuation(EffectModule effectModule, Continuation<? super BillboardCancelEffectContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = effectModule;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BillboardBannerEffectHelper@f22d.cancelEffect$1");
        this.result = obj;
        // Flagging label as resumed makes cancelEffect restore its locals from savedObject0,
        // savedObject1 and bannerState rather than from the null arguments.
        this.label |= Integer.MIN_VALUE;
        Object cancelEffect = this.helper.cancelEffect(null, null, null, this);
        TraceLogger.end("BillboardBannerEffectHelper@f22d.cancelEffect$1");
        return cancelEffect;
    }
}
