/*
 * A continuation for PaymentCacheHelper.fetchRegionInfo. When resumed, it stores the incoming
 * result, sets the sign bit of label, and calls fetchRegionInfo again with null and itself. It
 * passes back whatever that call returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper", f = "PaymentCacheHelper.kt", l = 406, m = "fetchRegionInfo")
public final class RegionInfoContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final PaymentCacheHelper this$0;

    public RegionInfoContinuation(PaymentCacheHelper paymentCacheHelper, Continuation<? super RegionInfoContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = paymentCacheHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PaymentCacheHelper@550e.fetchRegionInfo$1");
        // Saved so the re-entered method can read the value or failure from its last suspension.
        this.result = obj;
        // OR only adds the resume flag and leaves the state index in the low bits intact.
        this.label |= Integer.MIN_VALUE;
        Object value = this.this$0.fetchRegionInfo(null, this);
        TraceLogger.end("PaymentCacheHelper@550e.fetchRegionInfo$1");
        return value;
    }
}
