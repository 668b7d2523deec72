/*
 * Suspend-state holder for a DropCollector's emit call that stores the resumed value and re-enters
 * emit with itself as the continuation.
 */
package app.ui;

@CoroutineDebugInfo(c = "kotlinx.coroutines.flow.FlowKt__LimitKt$drop$2$1", f = "Limit.kt", l = 25, m = "emit")
public final class DropEmitContinuation extends SuspendContinuationImpl {
    /**
     * Value the coroutine was resumed with, saved before emit is re-entered.
     */
    public Object result;
    public int label;
    public final DropCollector this$0;

    public DropEmitContinuation(DropCollector dropCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = dropCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Emit receives this same continuation, so it continues from the state recorded here
        // rather than starting over.
        return this.this$0.emit(null, this);
    }
}
