/*
 * Holds the state of a suspended GameStateFlow dispatch call between resumptions: the input, the
 * mutex, a step label and several reference boxes that dispatch can read and write. When resumed,
 * invokeSuspend stores the incoming result, sets the sign bit of label and calls owner.dispatch
 * again, passing this object in place of a new input. The value dispatch returns is handed
 * straight back to the caller inside a trace span.
 */
package app.ui;

@ContinuationMetadata(c = "com.tiktok.kmp.live.socialgamebusiness.internal.DefaultStateMachine", f = "DefaultStateMachine.kt", l = {113, 85, 86}, m = "dispatch")
public final class DispatchContinuation extends SuspendContinuationImpl {
    public Object input;
    public int label;
    public CoroutineMutex mutex;
    public final GameStateFlow<Object, Object> owner;
    public Object result;
    public BooleanHolder next;
    public ValueBox stateRef;
    public ValueBox stepRef;

    public DispatchContinuation(GameStateFlow<Object, Object> gameStateFlow, CoroutineContinuation<? super DispatchContinuation> continuation) {
        super(continuation);
        this.owner = gameStateFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DefaultStateMachine@d252.dispatch$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        result = this.owner.dispatch(null, this);
        TraceLogger.end("DefaultStateMachine@d252.dispatch$1");
        return result;
    }
}
