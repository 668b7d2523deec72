/*
 * Carries resume state for InnerFlowApiCompanion.fetchCartShippingInfo: invokeSuspend saves the
 * value it is resumed with in result, flags label, then calls that method again with a null
 * request and itself as continuation, between trace begin and end markers.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.repository.api.InnerFlowApi$Companion", f = "InnerFlowApi.kt", l = {62}, m = "fetchCartShippingInfo")
public final class FetchCartShippingInfoContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final InnerFlowApiCompanion companion;

    public FetchCartShippingInfoContinuation(InnerFlowApiCompanion innerFlowApiCompanion, _03KS<? super FetchCartShippingInfoContinuation> continuation) {
        super(continuation);
        this.companion = innerFlowApiCompanion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InnerFlowApi$Companion@55ae.fetchCartShippingInfo$1");
        this.result = obj;
        int i = this.label;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit; the lower bits of label are left as
        // they were.
        this.label = i | Integer.MIN_VALUE;
        Object fetchCartShippingInfo = this.companion.fetchCartShippingInfo(null, this);
        TraceLogger.end("InnerFlowApi$Companion@55ae.fetchCartShippingInfo$1");
        return fetchCartShippingInfo;
    }
}
