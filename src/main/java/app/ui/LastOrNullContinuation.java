/*
 * Holds the suspended state of FlowUtils.lastOrNull. When resumed, it stores the value in result,
 * sets label's sign bit and calls lastOrNull again with a null flow and this object.
 */
package app.ui;

@CoroutineTrace(c = "kotlinx.coroutines.flow.FlowKt__ReduceKt", f = "Reduce.kt", l = 167, m = "lastOrNull")
public final class LastOrNullContinuation<T> extends SuspendContinuationImpl {
    public ValueBox MaskCallbacks;
    public Object result;
    public int label;

    public LastOrNullContinuation(Continuation<? super LastOrNullContinuation> ks) {
        super((Continuation<Object>) ks);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowUtils.lastOrNull(null, this);
    }
}
