/*
 * Frame used when resuming the formatBillboardData suspension of BillboardEffectHelper, which has
 * a single suspension point. It saves one function argument and the delivered value, then
 * re-enters applyBillboardImage with placeholder arguments and itself.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.SeaLiveEffectBillboardDisplayHelper", f = "SeaLiveEffectBillboardDisplayHelper.kt", l = 445, m = "formatBillboardData")
public final class FormatBillboardDataContinuation extends SuspendContinuationImpl {
    public Function1 L$0;
    public Object result;
    public int label;
    public final BillboardEffectHelper this$0;

    public FormatBillboardDataContinuation(BillboardEffectHelper billboardEffectHelper, Continuation continuation) {
        super(continuation);
        this.this$0 = billboardEffectHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeaLiveEffectBillboardDisplayHelper@d078.formatBillboardData$1");
        this.result = obj;
        // sign bit marks this call as a resumption of the suspended helper
        this.label |= Integer.MIN_VALUE;
        // The 0 is the placeholder for the helper's int parameter, alongside the null object
        // arguments.
        Object applyBillboardImage = this.this$0.applyBillboardImage(null, 0, null, null, null, null, this);
        TraceLogger.end("SeaLiveEffectBillboardDisplayHelper@d078.formatBillboardData$1");
        return applyBillboardImage;
    }
}
