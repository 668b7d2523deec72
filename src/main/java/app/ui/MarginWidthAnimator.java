/*
 * An animator update listener that shrinks or grows a button's width while moving the width
 * difference into one side margin. On each frame, the animated integer becomes the width. The gap
 * between fullWidth and that width is added to the left or right margin, chosen by side. The
 * updated params are then reapplied to the view.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class MarginWidthAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final int fullWidth;
    public final ViewGroup.MarginLayoutParams params;
    public final MarginSide side;
    public final int startMargin;
    public final View view;

    public MarginWidthAnimator(int i, ViewGroup.MarginLayoutParams marginLayoutParams, MarginSide marginSide, int i2, TuxButton tuxButton) {
        this.fullWidth = i;
        this.params = marginLayoutParams;
        this.side = marginSide;
        this.startMargin = i2;
        this.view = tuxButton;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, or the cast fails.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        ViewGroup.MarginLayoutParams marginLayoutParams = this.params;
        marginLayoutParams.width = intValue;
        // Example: fullWidth 200, startMargin 16, animated value 150. That gives width 150 and
        // margin 16 + 50 = 66, so width plus margin stays 216.
        int i = this.fullWidth - intValue;
        if (this.side == MarginSide.LEFT) {
            marginLayoutParams.leftMargin = this.startMargin + i;
        } else {
            marginLayoutParams.rightMargin = i + this.startMargin;
        }
        // The params object is changed in place and then reapplied, so the view lays itself out
        // again with the new width and margin.
        ViewUtils5.applyLayoutParams(this.view, marginLayoutParams);
    }
}
