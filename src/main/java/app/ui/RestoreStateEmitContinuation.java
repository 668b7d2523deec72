/*
 * Resumption state for the restore collector's emit in DraftAigcRestoreHandler. Each resume keeps
 * the incoming value in result, sets the top label bit and calls onWorkflowState again with this
 * continuation. The state field carries a CreateState between resumes.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.create.CreateState;

@DebugInfo(c = "com.ss.android.ugc.aweme.aigc.draft.DraftAIGCRestoreHandler$observeWorkflowState$3", f = "DraftAIGCRestoreHandler.kt", l = 68, m = "emit")
public final class RestoreStateEmitContinuation extends SuspendContinuationImpl {
    public CreateState state;
    public Object result;
    public int label;
    public final RestoreStateCollector collector;

    public RestoreStateEmitContinuation(RestoreStateCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DraftAIGCRestoreHandler@cf1d.observeWorkflowState$3$emit$1");
        this.result = result;
        // For example, a label of 3 becomes 0x80000003.
        this.label = this.label | 0x80000000;
        // The state argument is null here; the return value of onWorkflowState passes through
        // unchanged.
        Object returned = this.collector.onWorkflowState(null, this);
        TraceLogger.end("DraftAIGCRestoreHandler@cf1d.observeWorkflowState$3$emit$1");
        return returned;
    }
}
