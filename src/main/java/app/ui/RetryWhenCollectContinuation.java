/*
 * Holds the suspended state of the retryWhen flow's collect. Its fields keep the collector, the
 * last error, a counter and the owning flow across suspensions. When resumed, it stores the value
 * in MaskCallbacks, sets label's sign bit and calls the flow's collect again with a null collector
 * and this object.
 */
package app.ui;

@CoroutineTrace(c = "kotlinx.coroutines.flow.FlowKt__ErrorsKt$retryWhen$$inlined$unsafeFlow$1", f = "Errors.kt", l = {118, 120}, m = "collect")
public final class RetryWhenCollectContinuation extends SuspendContinuationImpl {
    public Object MaskCallbacks;
    public FlowCollector collector;
    public Object lastError;
    public int label;
    public long attempt;
    public ChannelFlowWrapper owner;
    public final ChannelFlowWrapper flow;

    public RetryWhenCollectContinuation(ChannelFlowWrapper retryFlow, Continuation continuation) {
        super(continuation);
        this.flow = retryFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value goes into MaskCallbacks, because this class has no field named result.
        this.MaskCallbacks = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
