/*
 * A ValueAnimator that listens to itself to drive a fling. On each frame it asks
 * CropHelper.canMove with the current velocity, then multiplies both velocity components by 0.9.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class FlingAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final CropHelper cropHelper;
    public final float[] velocity;

    // Moves by the current velocity, then decays it; stops once blocked or nearly still.
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        boolean canMove = this.cropHelper.canMove(this.velocity[0], this.velocity[1]);
        float[] fArr = this.velocity;
        fArr[0] = fArr[0] * 0.9f;
        fArr[1] = 0.9f * fArr[1];
        // canMove sees the velocity from before this frame's decay. Example: starting at (10, 0),
        // the speed falls below 1 after 22 updates (10·0.9^22 ≈ 0.98), unless canMove returns
        // false sooner.
        if (!canMove || ((float) Math.sqrt((double) (((0.0f - fArr[0]) * (0.0f - fArr[0])) + ((0.0f - fArr[1]) * (0.0f - fArr[1]))))) < 1.0f) {
            valueAnimator.cancel();
        }
    }

    public FlingAnimator(CropHelper cropHelper2, float f, float f2) {
        this.cropHelper = cropHelper2;
        super.setFloatValues(new float[]{0.0f, 1.0f});
        // The duration is 1000000 ms, so the animator keeps running until onAnimationUpdate
        // cancels it.
        super.setDuration(1000000);
        super.addUpdateListener(this);
        this.velocity = new float[]{f, f2};
    }
}
