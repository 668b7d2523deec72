/*
 * Carries resume state for InnerFlowApiCompanion.reportCreatorUnion: invokeSuspend records the
 * resumed value in result, flags label and calls that method again with a null request and itself
 * as continuation, inside trace begin and end markers.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.repository.api.InnerFlowApi$Companion", f = "InnerFlowApi.kt", l = {72}, m = "reportCreatorUnion")
public final class ReportCreatorUnionContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final InnerFlowApiCompanion companion;

    public ReportCreatorUnionContinuation(InnerFlowApiCompanion innerFlowApiCompanion, _03KS<? super ReportCreatorUnionContinuation> continuation) {
        super(continuation);
        this.companion = innerFlowApiCompanion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InnerFlowApi$Companion@55ae.reportCreatorUnion$1");
        this.result = obj;
        int i = this.label;
        // Setting only the sign bit leaves the lower bits of label unchanged for the re-entered
        // call.
        this.label = i | Integer.MIN_VALUE;
        Object reportCreatorUnion = this.companion.reportCreatorUnion(null, this);
        TraceLogger.end("InnerFlowApi$Companion@55ae.reportCreatorUnion$1");
        return reportCreatorUnion;
    }
}
