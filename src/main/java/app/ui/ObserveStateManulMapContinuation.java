/*
 * Resumption state for EditFlowCollector.emit. Resuming stores the incoming value in result, sets
 * the top label bit and calls emit again with this continuation, returning whatever emit returns.
 */
package app.ui;

import Y.EditFlowCollector;

@DebugInfo(c = "com.ss.android.ugc.aweme.aigc.AICreateServiceImpl$observeWorkflowStateManul$$inlined$map$1$2", f = "AICreateServiceImpl.kt", l = {224, 223}, m = "emit")
public final class ObserveStateManulMapContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector collector;
    public final EditFlowCollector owner;

    public ObserveStateManulMapContinuation(EditFlowCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AICreateServiceImpl@9f29.observeWorkflowStateManul$$inlined$map$1$2$1");
        this.result = result;
        // Only the top bit is added, so a label of 1 becomes 0x80000001.
        this.label = this.label | 0x80000000;
        Object returned = this.owner.emit(null, this);
        TraceLogger.end("AICreateServiceImpl@9f29.observeWorkflowStateManul$$inlined$map$1$2$1");
        return returned;
    }
}
