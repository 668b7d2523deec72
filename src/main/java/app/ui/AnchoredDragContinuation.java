/*
 * Holds the suspended state of AnchoredDraggableState.anchoredDrag so the call can be resumed;
 * result and label carry what the coroutine machinery hands back.
 */
package app.ui;

@DebugMetadata(c = "androidx.compose.foundation.gestures.AnchoredDraggableState", f = "AnchoredDraggable.kt", l = {1170}, m = "anchoredDrag")
public final class AnchoredDragContinuation extends SuspendContinuationImpl {
    public final AnchoredDraggableState anchoredState;
    public AnchoredDraggableState owner;
    public Object result;
    public int label;

    public AnchoredDragContinuation(AnchoredDraggableState anchoredDraggableState, Continuation continuation) {
        super(continuation);
        this.anchoredState = anchoredDraggableState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the re-entry as a resumption, so anchoredDrag
        // continues from its stored state rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return this.anchoredState.anchoredDrag(null, null, null, this);
    }
}
