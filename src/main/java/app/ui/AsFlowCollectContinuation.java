/*
 * Continuation object for FlowOperators.collect. It keeps the pending result, the resume label and
 * two slots, L$0 and L$1, across a suspension, and invokeSuspend re-enters collect with null as
 * the collector and itself as the continuation.
 */
package app.ui;

@DebugMetadata(
        c = "kotlinx.coroutines.flow.FlowKt__BuildersKt$asFlow$$inlined$unsafeFlow$3",
        f = "Builders.kt", l = {116}, m = "collect")
public final class AsFlowCollectContinuation extends SuspendContinuationImpl {
    public FlowSink L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final FlowOperators this$0;

    public AsFlowCollectContinuation(FlowOperators flowOperators, Continuation continuation) {
        super(continuation);
        this.this$0 = flowOperators;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
