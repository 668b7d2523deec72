/*
 * Drives a fling on an AssemImageView by repeated deltas. The animator runs from 0 to 1 only to
 * get frame callbacks. Each frame applies the current velocity as a move and then shrinks it by 10
 * percent, until the check below cancels the animator.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class EdgeFlingAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final AssemImageView target;
    public final float[] velocity;

    public EdgeFlingAnimator(AssemImageView target, float iX, float iY) {
        this.target = target;
        setFloatValues(new float[]{0.0f, 1.0f});
        // The very long duration keeps frames coming until cancel stops them; the animator never
        // reaches its natural end on that clock.
        setDuration(1000000);
        addUpdateListener(this);
        this.velocity = new float[]{iX, iY};
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        boolean afterDrag = this.target.applyDelta(this.velocity[0], this.velocity[1]);
        float scaledTouchSlop = 0.9f;
        float[] velocity = this.velocity;
        // For example, (3, 4) starts at speed 5, and 5 * 0.9^16 is about 0.93, so the 16th frame
        // applies the last move and cancels.
        velocity[0] = velocity[0] * scaledTouchSlop;
        velocity[1] = velocity[1] * scaledTouchSlop;
        // Stop once the move was rejected or the decayed velocity has become negligible.
        if (!afterDrag || ((double) ((float) Math.sqrt((double) ((velocity[0] * velocity[0]) + (velocity[1] * velocity[1]))))) < 1.0d) {
            valueAnimator.cancel();
        }
    }
}
