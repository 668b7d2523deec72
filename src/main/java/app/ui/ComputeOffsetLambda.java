/*
 * Zero-argument function that returns a boxed Float offset based on the anchored state's max
 * offset.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComputeOffsetLambda implements Function0 {
    public final boolean reverseDirection;
    public final float startDragImmediately;
    public final float dragPosition;
    public final AnchoredState state;

    public ComputeOffsetLambda(boolean reverseDirection, float startDragImmediately, float dragPosition, AnchoredState anchoredState) {
        this.reverseDirection = reverseDirection;
        this.startDragImmediately = startDragImmediately;
        this.dragPosition = dragPosition;
        this.state = anchoredState;
    }

    @Override
    public final Object invoke() {
        // Example: reverseDirection true, 10 and 50 with a max offset of 200 give 10 + 50 - 200 =
        // -140; when reverseDirection is false, the max offset is returned as it is.
        return this.reverseDirection ? this.startDragImmediately + this.dragPosition - this.state.getMaxOffset() : this.state.getMaxOffset();
    }
}
