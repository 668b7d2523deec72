/*
 * Receives offset updates for an anchored state and writes the offset and velocity into the
 * state's holders. It then finds the two anchors around the offset, keeping the lower one in
 * closestAnchor, the upper one in targetAnchor and their spacing in anchorDistance, all recomputed
 * on every update. Once the offset is at least half that spacing away from the current target
 * anchor, it picks the anchor in the drag direction and snaps to it if confirmValueChange allows.
 */
package app.ui;

public final class AnchoredDragTracker implements OffsetConsumer {
    public float anchorDistance;
    public Object closestAnchor;
    public final AnchoredState state;
    public Object targetAnchor;

    public AnchoredDragTracker(AnchoredState anchoredState) {
        this.state = anchoredState;
        // Stays NaN until the first update that has a previous offset to compare against.
        this.anchorDistance = Float.NaN;
    }

    @Override
    public final void updateOffset(float newOffset, float newVelocity) {
        // Read before the holders are written, so the direction below compares against the
        // previous offset.
        float currentOffset = this.state.getOffset();
        ((FloatStateHolder) this.state.offsetAnimatable).setFloat(newOffset);
        ((FloatStateHolder) this.state.velocityAnimatable).setFloat(newVelocity);
        // With no previous offset there is no direction, so anchor tracking waits for the next
        // update.
        if (Float.isNaN(currentOffset)) {
            return;
        }
        // A zero move counts as increasing.
        boolean increasing = newOffset >= currentOffset;
        float positionOf = this.state.getAnchors().positionOf(this.state.getTargetValue());
        // Exact float equality, so this branch runs only when the offset sits precisely on the
        // target anchor's position.
        if (this.state.getOffset() == positionOf) {
            // Sitting exactly on the target anchor: look one pixel further in the drag direction
            float searchFrom = this.state.getOffset() + (increasing ? 1.0f : -1.0f);
            Object nextAnchor = this.state.getAnchors().closestAnchor(searchFrom, increasing);
            // With no anchor beyond, the target value fills both ends and anchorDistance becomes
            // 0.
            if (nextAnchor == null) {
                nextAnchor = this.state.getTargetValue();
            }
            if (increasing) {
                this.closestAnchor = this.state.getTargetValue();
                this.targetAnchor = nextAnchor;
            } else {
                this.closestAnchor = nextAnchor;
                this.targetAnchor = this.state.getTargetValue();
            }
        } else {
            // When the offset lies between anchors, the nearest anchor below becomes the lower end
            // and the nearest above becomes the upper end, each falling back to the target value.
            Object below = this.state.getAnchors().closestAnchor(this.state.getOffset(), false);
            Object lowerAnchor = below == null ? this.state.getTargetValue() : below;
            Object above = this.state.getAnchors().closestAnchor(this.state.getOffset(), true);
            Object upperAnchor = above == null ? this.state.getTargetValue() : above;
            this.closestAnchor = lowerAnchor;
            this.targetAnchor = upperAnchor;
        }
        // Example: anchors at 0 and 400 give a distance of 400, so with the target at 0, an
        // increasing offset of 250 is 250 away, which passes the 200 half-way mark and selects the
        // upper anchor.
        this.anchorDistance = Math.abs(this.state.getAnchors().positionOf(this.closestAnchor) - this.state.getAnchors().positionOf(this.targetAnchor));
        if (Math.abs(this.state.getOffset() - this.state.getAnchors().positionOf(this.state.getTargetValue())) >= this.anchorDistance / 2.0f) {
            Object newValue;
            // An increasing offset picks the upper anchor and a decreasing one picks the lower
            // anchor.
            if (increasing) {
                newValue = this.targetAnchor;
            } else {
                newValue = this.closestAnchor;
            }
            if (newValue == null) {
                newValue = this.state.getTargetValue();
            }
            // The snap happens only when confirmValueChange returns true; the cast expects it to
            // return a Boolean.
            if ((Boolean) this.state.confirmValueChange.invoke(newValue)) {
                this.state.snapTo(newValue);
            }
        }
    }
}
