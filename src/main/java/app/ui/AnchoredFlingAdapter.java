/*
 * Turns drag deltas into offset updates: drag asks the node's anchor state which offset the delta
 * leads to, sends that offset to the consumer with zero velocity, and returns how far the offset
 * moved.
 */
package app.ui;

public final class AnchoredFlingAdapter implements OffsetSource {
    public final OffsetConsumer adjustTarget;
    public final AnchoredDraggableNode<Object> node;

    public AnchoredFlingAdapter(AnchoredDraggableNode<Object> anchoredDraggableNode, OffsetConsumer offsetConsumer) {
        this.node = anchoredDraggableNode;
        this.adjustTarget = offsetConsumer;
    }

    @Override
    public final float drag(float delta) {
        float newOffset = this.node.anchorState.computeOffset(delta);
        // Computed before updateOffset runs, so it measures from the offset as it was before this
        // drag; for example, offset 100 and a computed 130 return 30.
        float consumed = newOffset - this.node.anchorState.getOffset();
        this.adjustTarget.updateOffset(newOffset, 0.0f);
        return consumed;
    }
}
