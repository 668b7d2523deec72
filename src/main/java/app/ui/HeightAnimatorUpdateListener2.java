/*
 * Animator update listener that sets a list's height from the animated value on each frame and
 * switches its vertical fading edge once, at the animation's midpoint.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class HeightAnimatorUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final PickRecyclerView target;
    public final BooleanHolder edgeRef;
    public final boolean expanded;

    public HeightAnimatorUpdateListener2(PickRecyclerView target, BooleanHolder edgeRef, boolean expanded) {
        this.target = target;
        this.edgeRef = edgeRef;
        this.expanded = expanded;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        Object value = it.getAnimatedValue();
        int i;
        // A non-Integer value keeps the current height, so that frame only requests layout again.
        if (value instanceof Integer) {
            i = (Integer) value;
        } else {
            i = target.getLayoutParams().height;
        }
        // edgeRef is shared, so once it is set, no listener holding it toggles the edge again;
        // expanding turns the edge off and collapsing turns it on. Example: the first frame with
        // fraction 0.5 or more does the flip.
        if (!edgeRef.element && it.getAnimatedFraction() >= 0.5f) {
            edgeRef.element = true;
            target.setVerticalFadingEdgeEnabled(!expanded);
        }
        target.getLayoutParams().height = i;
        target.requestLayout();
    }
}
