/*
 * Holds the suspended state of a repository's reportAction call: the repository, the resume result
 * and a label. On resume, invokeSuspend stores the result and sets the label's sign bit. It then
 * calls reportAction on the same repository with 0 and this continuation, returning that call's
 * value unchanged.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.common.infra.api.ReportActionApi$Companion", f = "ReportActionApi.kt", l = {38}, m = "reportAction")
public final class ReportActionContinuation extends SuspendContinuationImpl {
    public final ReportActionRepository repository;

    public Object result;

    public int label;

    public ReportActionContinuation(ReportActionRepository reportActionRepository, Continuation<? super ReportActionContinuation> c) {
        super(c);
        this.repository = reportActionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ReportActionApi$Companion@e331.reportAction$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object reportAction = this.repository.reportAction(0, this);
        TraceLogger.end("ReportActionApi$Companion@e331.reportAction$1");
        return reportAction;
    }
}
