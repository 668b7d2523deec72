/*
 * Holds a suspended restartable call between resumptions: invokeSuspend stores the result, sets
 * the top bit of label and re-enters AnchoredDraggableKt.restartable with this object as its
 * continuation.
 */
package app.ui;

@DebugMetadata(c = "androidx.compose.foundation.gestures.AnchoredDraggableKt", f = "AnchoredDraggable.kt", l = 1543, m = "restartable")
public final class RestartableContinuation<I> extends ContinuationImpl {
    public int label;
    public Object result;

    public RestartableContinuation(Continuation<? super RestartableContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return AnchoredDraggableKt.restartable(null, null, this);
    }
}
