/*
 * Continuation for a suspended collect on the upstream flow. Resuming stores the result, flags
 * label, and calls collect again, passing null as the collector and this object as the
 * continuation.
 */
package app.ui;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1", f = "Emitters.kt", l = {117, 121}, m = "collect")
public final class OnStartCollectContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public Flow flow;
    public final Flow upstream;
    public SharedFlowState sharedState;
    public FlowCollector collector;

    public OnStartCollectContinuation(Flow flow, Continuation ks) {
        super(ks);
        this.upstream = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is OR-ed in, leaving the lower bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        return this.upstream.collect(null, this);
    }
}
