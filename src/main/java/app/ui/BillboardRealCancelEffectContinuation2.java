/*
 * Suspend continuation frame for the helper's realCancelEffect. It keeps the resumed result and
 * the label. It then calls realCancelEffect again with a null argument and itself so the cancel
 * continues after suspension.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.utils.BillboardBannerEffectHelper", f = "BillboardBannerEffectHelper.kt", l = {182}, m = "realCancelEffect")
public final class BillboardRealCancelEffectContinuation2 extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final EffectModule helper;

    public BillboardRealCancelEffectContinuation2(EffectModule effectModule, Continuation<? super BillboardRealCancelEffectContinuation2> continuation) {
        super((Continuation) continuation);
        this.helper = effectModule;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BillboardBannerEffectHelper@f22d.realCancelEffect$1");
        this.result = obj;
        // The set sign bit flags a resume, so realCancelEffect uses this frame's state and does
        // not read the null argument.
        this.label |= Integer.MIN_VALUE;
        Object realCancelEffect = this.helper.realCancelEffect(null, this);
        TraceLogger.end("BillboardBannerEffectHelper@f22d.realCancelEffect$1");
        return realCancelEffect;
    }
}
