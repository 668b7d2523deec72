/*
 * Resumption state for AIGCWorkflowStateCollector.emit, the collector CreateStateFlow inserts in
 * front of downstream collectors. Each resume records the value, sets the top label bit and
 * re-enters emit with this continuation.
 */
package app.ui;

@DebugInfo(c = "com.ss.android.ugc.aweme.aigc.AICreateServiceImpl$observeWorkflowState$$inlined$map$1$2", f = "AICreateServiceImpl.kt", l = {224, 223}, m = "emit")
public final class ObserveStateMapContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector collector;
    public final AIGCWorkflowStateCollector owner;

    public ObserveStateMapContinuation(AIGCWorkflowStateCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AICreateServiceImpl@9f29.observeWorkflowState$$inlined$map$1$2$1");
        this.result = result;
        this.label = this.label | 0x80000000;
        // The value emit returns is handed back unchanged.
        Object returned = this.owner.emit(null, this);
        TraceLogger.end("AICreateServiceImpl@9f29.observeWorkflowState$$inlined$map$1$2$1");
        return returned;
    }
}
