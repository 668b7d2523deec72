/*
 * Frame for the suspending cancelBanner helper of BillboardEffectHelper. It keeps the callback and
 * root data saved across that helper's suspension points, plus the delivered result and the
 * current step. On resumption it calls the helper again with null arguments and passes itself as
 * the continuation, so the helper works from this frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveEffectRootData;

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.SeaLiveEffectBillboardDisplayHelper", f = "SeaLiveEffectBillboardDisplayHelper.kt", l = {350, 358}, m = "cancelBanner")
public final class CancelBannerContinuation2 extends SuspendContinuationImpl {
    public BillboardDisplayCallback L$0;
    public SeaLiveEffectRootData L$1;
    // Value or failure delivered by the awaited call, stored before the helper is re-entered.
    public Object result;
    // Index of the suspension point reached; the helper reads it together with the sign-bit flag.
    public int label;
    public final BillboardEffectHelper this$0;

    public CancelBannerContinuation2(BillboardEffectHelper billboardEffectHelper, Continuation continuation) {
        super(continuation);
        this.this$0 = billboardEffectHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Trace markers bracket the re-entered call so that its time is recorded under this label.
        TraceLogger.begin("SeaLiveEffectBillboardDisplayHelper@d078.cancelBanner$1");
        this.result = obj;
        // sign bit marks this call as a resumption of the suspended helper
        this.label |= Integer.MIN_VALUE;
        Object cancelBanner = this.this$0.cancelBanner(null, null, this);
        TraceLogger.end("SeaLiveEffectBillboardDisplayHelper@d078.cancelBanner$1");
        return cancelBanner;
    }
}
