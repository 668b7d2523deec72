/*
 * A continuation for the owner's suspending tryAwaitRelease. When resumed, it stores the value in
 * result, sets the top bit of label, and calls tryAwaitRelease again with itself. scope and label
 * are not otherwise set here and are left for the owner to use across suspensions.
 */
package app.ui;

@CoroutineDebugMetadata(c = "androidx.compose.foundation.gestures.PressGestureScopeImpl", f = "TapGestureDetector.kt", l = 544, m = "tryAwaitRelease")
public final class PressGestureReleaseContinuation extends SuspendMethodContinuation {
    public int label;
    public final PressGestureScopeImpl owner;
    public PressGestureScopeImpl scope;
    public Object result;

    public PressGestureReleaseContinuation(PressGestureScopeImpl owner, CoroutineContinuation<? super PressGestureReleaseContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.tryAwaitRelease(this);
    }
}
