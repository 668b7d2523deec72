/*
 * Replays a fling as pinch moves. Each frame of a 0 to 1 clock passes the current velocity to the
 * target and then decays it by 10 percent, until the check below cancels the animator.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class PinchFlingAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatableContainer target;
    public final float[] velocity;

    public PinchFlingAnimator(AnimatableContainer target, float velocityX, float velocityY) {
        this.target = target;
        setFloatValues(new float[]{0.0f, 1.0f});
        setDuration(1000000);
        addUpdateListener(this);
        this.velocity = new float[]{velocityX, velocityY};
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        boolean applyPinchDelta;
        // Moves are applied only while the pinch mode is 1; in any other mode this frame counts as
        // a rejected move, and the animator cancels after that one frame.
        if (this.target.getPinchMode() == 1) {
            applyPinchDelta = this.target.applyPinchDelta(this.velocity[0], this.velocity[1]);
        } else {
            applyPinchDelta = false;
        }
        float scaledTouchSlop = 0.9f;
        float[] velocity = this.velocity;
        velocity[0] = velocity[0] * scaledTouchSlop;
        // For example, (6, 8) gives speed 10, which drops under 1 only after 22 decays, so a fling
        // in mode 1 that is never rejected moves 22 times.
        velocity[1] = velocity[1] * scaledTouchSlop;
        // Stop once the move was rejected or the decayed velocity has become negligible.
        if (!applyPinchDelta || ((double) ((float) Math.sqrt((double) ((velocity[0] * velocity[0]) + (velocity[1] * velocity[1]))))) < 1.0d) {
            valueAnimator.cancel();
        }
    }
}
