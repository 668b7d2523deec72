/*
 * Frame used when resuming the displayImagesEffect suspension of BillboardEffectHelper. It holds
 * root data, one SeaLiveBillboard and several untyped locals saved across the two suspension
 * points. On resumption it stores the delivered value, marks the resume with the sign bit and
 * re-enters applyBillboardList with five nulls and itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.billboard.model.SeaLiveBillboard;
import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveEffectRootData;

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.SeaLiveEffectBillboardDisplayHelper", f = "SeaLiveEffectBillboardDisplayHelper.kt", l = {766, 771}, m = "displayImagesEffect")
public final class DisplayImagesEffectContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object L$1;
    public SeaLiveEffectRootData L$2;
    public Object L$3;
    // The billboard being processed when the helper suspended.
    public SeaLiveBillboard L$4;
    public Object L$5;
    public Object result;
    public int label;
    public final BillboardEffectHelper this$0;

    public DisplayImagesEffectContinuation(BillboardEffectHelper billboardEffectHelper, Continuation continuation) {
        super(continuation);
        this.this$0 = billboardEffectHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeaLiveEffectBillboardDisplayHelper@d078.displayImagesEffect$1");
        this.result = obj;
        // sign bit marks this call as a resumption of the suspended helper
        this.label |= Integer.MIN_VALUE;
        // The return value is whatever the helper yields, either its result or a suspend marker,
        // and it is passed up unchanged.
        Object applyBillboardList = this.this$0.applyBillboardList(null, null, null, null, null, this);
        TraceLogger.end("SeaLiveEffectBillboardDisplayHelper@d078.displayImagesEffect$1");
        return applyBillboardList;
    }
}
