/*
 * Frame used when resuming the displayBanner suspension of BillboardEffectHelper. It keeps the
 * callback, two untyped locals and root data across the two suspension points and records the
 * delivered value. On resumption it re-enters applyLiveEffect with four null arguments and itself
 * as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveEffectRootData;

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.SeaLiveEffectBillboardDisplayHelper", f = "SeaLiveEffectBillboardDisplayHelper.kt", l = {312, 320}, m = "displayBanner")
public final class DisplayBannerContinuation extends SuspendContinuationImpl {
    public BillboardDisplayCallback L$0;
    public Object L$1;
    public Object L$2;
    public SeaLiveEffectRootData L$3;
    public Object result;
    // Current step of the helper's state machine; the sign bit set on resume tells the helper this
    // frame is being re-entered.
    public int label;
    public final BillboardEffectHelper this$0;

    public DisplayBannerContinuation(BillboardEffectHelper billboardEffectHelper, Continuation continuation) {
        super(continuation);
        this.this$0 = billboardEffectHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeaLiveEffectBillboardDisplayHelper@d078.displayBanner$1");
        this.result = obj;
        // sign bit marks this call as a resumption of the suspended helper
        this.label |= Integer.MIN_VALUE;
        // This frame is passed last so the helper continues from the saved step rather than
        // starting over.
        Object applyLiveEffect = this.this$0.applyLiveEffect(null, null, null, null, this);
        TraceLogger.end("SeaLiveEffectBillboardDisplayHelper@d078.displayBanner$1");
        return applyLiveEffect;
    }
}
