/*
 * Carries resume state for InnerFlowApiCompanion.fetchInnerFlowData: invokeSuspend keeps the
 * resumed value in result, flags label, and re-enters that method with a null request and itself
 * as the continuation, wrapped in trace begin and end markers.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.repository.api.InnerFlowApi$Companion", f = "InnerFlowApi.kt", l = {49, 51}, m = "fetchInnerFlowData")
public final class FetchInnerFlowDataContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final InnerFlowApiCompanion companion;

    public FetchInnerFlowDataContinuation(InnerFlowApiCompanion innerFlowApiCompanion, _03KS<? super FetchInnerFlowDataContinuation> continuation) {
        super(continuation);
        this.companion = innerFlowApiCompanion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InnerFlowApi$Companion@55ae.fetchInnerFlowData$1");
        this.result = obj;
        int i = this.label;
        // Only the sign bit is set here, so the lower bits of label keep their value across the
        // re-entry.
        this.label = i | Integer.MIN_VALUE;
        Object fetchInnerFlowData = this.companion.fetchInnerFlowData(null, this);
        TraceLogger.end("InnerFlowApi$Companion@55ae.fetchInnerFlowData$1");
        return fetchInnerFlowData;
    }
}
