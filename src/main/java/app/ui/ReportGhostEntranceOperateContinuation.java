/*
 * Resume state for ReportGhostEntranceNotInterestedMutation.operate. result holds the value
 * delivered when the suspended call resumes, label tracks its state, and query is the mutation to
 * re-enter.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.music.api.ghost.ReportGhostEntranceNotInterestedMutation", f = "ReportGhostEntranceNotInterestedMutation.kt", l = 17, m = "operate")
public final class ReportGhostEntranceOperateContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final ReportGhostEntranceNotInterestedMutation query;

    public ReportGhostEntranceOperateContinuation(ReportGhostEntranceNotInterestedMutation query, Continuation<? super ReportGhostEntranceOperateContinuation> continuation) {
        super((Continuation) continuation);
        this.query = query;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ReportGhostEntranceNotInterestedMutation@9656.operate$1");
        this.result = obj;
        // The sign bit on label marks this as a resumption, so operate reuses this frame and
        // continues from label. The value it returns, either the result or the suspension marker,
        // goes back unchanged.
        this.label |= Integer.MIN_VALUE;
        Object value = this.query.operate(null, this);
        TraceLogger.end("ReportGhostEntranceNotInterestedMutation@9656.operate$1");
        return value;
    }
}
