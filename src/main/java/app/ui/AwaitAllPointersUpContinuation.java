/*
 * Continuation for awaitAllUp. On resume it records the result, sets the sign bit of label and
 * calls PointerInputHelper.awaitAllUp again, passing null arguments and itself.
 */
package app.ui;

@CoroutineDebugInfo(c = "androidx.compose.foundation.gestures.ForEachGestureKt", f = "ForEachGesture.kt", l = {84}, m = "awaitAllPointersUp")
public final class AwaitAllPointersUpContinuation extends SuspendContinuationImpl {
    public GestureScope scope;
    public DispatcherSet dispatchers;
    public Object result;
    public int label;

    public AwaitAllPointersUpContinuation(SuspendContinuation<? super AwaitAllPointersUpContinuation> cont) {
        super((SuspendContinuation) cont);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is kept so the re-entered call can read it.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PointerInputHelper.awaitAllUp(null, null, this);
    }
}
