/*
 * Resumes a suspended fetchRegionInfo call on a PaymentCache. Each resume stores the incoming
 * result, sets the top bit of label, and calls fetchRegionInfo again with this object as its
 * continuation, between matching trace begin and end calls.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.MiniOspPaymentCacheHelper",
                    f = "MiniOspPaymentCacheHelper.kt",
                    l = 297,
                    m = "fetchRegionInfo")
public final class FetchRegionInfoContinuation extends SuspendContinuationImpl {
    public final PaymentCache cache;
    public Object result;
    public int label;

    public FetchRegionInfoContinuation(PaymentCache cache, CoroutineContinuation<? super FetchRegionInfoContinuation> completion) {
        super((CoroutineContinuation) completion);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MiniOspPaymentCacheHelper@527c.fetchRegionInfo$1");
        // Result and label are stored before the call because this same object is passed into
        // fetchRegionInfo, so those fields must already be set when it is handed over.
        this.result = obj;
        this.label |= 0x80000000;
        Object result = this.cache.fetchRegionInfo(null, this);
        TraceLogger.end("MiniOspPaymentCacheHelper@527c.fetchRegionInfo$1");
        return result;
    }
}
