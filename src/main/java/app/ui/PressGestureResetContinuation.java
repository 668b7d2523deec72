/*
 * A continuation for the owner's suspending reset. When resumed, it stores the value in result,
 * sets the top bit of label, and calls reset again with itself. scope and label are not otherwise
 * set here and are left for the owner to use across suspensions.
 */
package app.ui;

@CoroutineDebugMetadata(c = "androidx.compose.foundation.gestures.PressGestureScopeImpl", f = "TapGestureDetector.kt", l = 531, m = "reset")
public final class PressGestureResetContinuation extends SuspendMethodContinuation {
    public int label;
    public final PressGestureScopeImpl owner;
    public PressGestureScopeImpl scope;
    public Object result;

    public PressGestureResetContinuation(PressGestureScopeImpl owner, CoroutineContinuation<? super PressGestureResetContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.reset(this);
    }
}
