/*
 * Holds the state of a suspended animateToWithDecay call between resumptions: velocity, a value
 * reference, the last result and a label. invokeSuspend stores the incoming result, sets the top
 * bit of label and re-enters animateToWithDecay with this object as its continuation.
 */
package app.ui;

@DebugMetadata(c = "androidx.compose.foundation.gestures.AnchoredDraggableKt", f = "AnchoredDraggable.kt", l = 1380, m = "animateToWithDecay")
public final class AnimateWithDecayContinuation<T> extends ContinuationImpl {
    public float velocity;
    public ValueRef valueRef;
    public Object result;
    public int label;

    public AnimateWithDecayContinuation(Continuation<? super AnimateWithDecayContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit is set before re-entry so the called function can tell a resumption from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return AnchoredDraggableKt.animateToWithDecay(null, null, 0.0f, null, null, this);
    }
}
