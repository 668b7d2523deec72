/*
 * Holds a suspended AnchoredDraggableNode.fling call between resumptions, keeping the owning node,
 * a value reference, the last result and a label. invokeSuspend stores the result, sets the top
 * bit of label and calls fling again on the same node with this object as its continuation.
 */
package app.ui;

@DebugMetadata(c = "androidx.compose.foundation.gestures.AnchoredDraggableNode", f = "AnchoredDraggable.kt", l = {455, 458}, m = "fling")
public final class FlingContinuation extends ContinuationImpl {
    public ValueRef valueRef;
    public Object result;
    public int label;
    public final AnchoredDraggableNode<Object> node;

    public FlingContinuation(AnchoredDraggableNode<Object> anchoredDraggableNode, Continuation<? super FlingContinuation> continuation) {
        super((Continuation) continuation);
        this.node = anchoredDraggableNode;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return AnchoredDraggableNode.fling(this.node, 0.0f, this);
    }
}
