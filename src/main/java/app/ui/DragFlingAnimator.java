/*
 * Turns a fling into frame-by-frame moves. The animator runs from 0 to 1 only as a frame clock.
 * Each frame passes the current velocity to the target as a delta and then cuts the velocity by 10
 * percent, until the check below cancels the animator.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class DragFlingAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final DragTarget target;
    public final float[] velocity;

    public DragFlingAnimator(DragTarget target, float iX, float iY) {
        this.target = target;
        setFloatValues(new float[]{0.0f, 1.0f});
        // The duration only has to outlast any fling, because cancel always ends the run first.
        setDuration(1000000);
        addUpdateListener(this);
        this.velocity = new float[]{iX, iY};
    }

    @Override
    public final void onAnimationUpdate(android.animation.ValueAnimator valueAnimator) {
        boolean afterDrag = this.target.applyDelta(this.velocity[0], this.velocity[1]);
        float scaledTouchSlop = 0.9f;
        float[] velocity = this.velocity;
        // Decay comes after the move, so the first frame uses the full velocity; from (10, 0) the
        // speed runs 10, 9, 8.1 and so on, and it falls under 1 after 22 frames.
        velocity[0] = velocity[0] * scaledTouchSlop;
        velocity[1] = velocity[1] * scaledTouchSlop;
        // Stop once the move was rejected or the decayed velocity has become negligible.
        if (!afterDrag || ((double) ((float) Math.sqrt((double) ((velocity[0] * velocity[0]) + (velocity[1] * velocity[1]))))) < 1.0d) {
            valueAnimator.cancel();
        }
    }
}
