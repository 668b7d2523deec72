/*
 * Updates a view's four padding values on each frame of a ValueAnimator. The animator must produce
 * Integer values, because the first padding value is cast directly from them.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class PaddingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int endLeft;
    public final int endRight;
    public final int endTop;
    public final int startLeft;
    public final int startRight;
    public final int startTop;
    public final View target;

    /**
     * The arguments come in start/end pairs: left, then top, then right.
     */
    public PaddingAnimatorListener(int i, int i2, int i3, int i4, int i5, int i6, View view) {
        this.target = view;
        this.startLeft = i;
        this.endLeft = i2;
        this.startTop = i3;
        this.endTop = i4;
        this.startRight = i5;
        this.endRight = i6;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Each interpolated value truncates toward zero. Example: start 0, end 10 and fraction
        // 0.35 give 0 + (int) 3.5 = 3, and fraction 1 reaches the end value exactly.
        Object animatedValue = valueAnimator.getAnimatedValue();
        // first padding comes straight from the animator, the others are interpolated by fraction
        RtlUtils4.setPadding(this.target, (Integer) animatedValue, Integer.valueOf(this.startLeft + ((int) ((this.endLeft - this.startLeft) * valueAnimator.getAnimatedFraction()))), Integer.valueOf(this.startTop + ((int) ((this.endTop - this.startTop) * valueAnimator.getAnimatedFraction()))), Integer.valueOf(this.startRight + ((int) ((this.endRight - this.startRight) * valueAnimator.getAnimatedFraction()))), false, 16);
    }
}
