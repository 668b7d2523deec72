/*
 * Animates the height of a FrameLayout, and optionally of a second view, from one ValueAnimator.
 * On each update it reads the animated Float, interpolates each view's height linearly between its
 * start and end values, and requests layout so the new height takes effect.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class HeightAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final FrameLayout layout;
    public final int startHeight;
    public final int endHeight;
    public final View secondView;
    public final int secondStartHeight;
    public final int secondEndHeight;

    public HeightAnimationListener(FrameLayout layout, int startHeight, int endHeight, View secondView, int secondStartHeight, int secondEndHeight) {
        this.layout = layout;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        this.secondView = secondView;
        this.secondStartHeight = secondStartHeight;
        this.secondEndHeight = secondEndHeight;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        // Only Float values are handled; an animator built with other value types leaves both
        // views unchanged.
        if (animatedValue instanceof Float) {
            Float boxed = (Float)animatedValue;
            if (boxed != null) {
                float floatValue = boxed;
                ViewGroup.LayoutParams layoutParams = this.layout.getLayoutParams();
                if (layoutParams != null) {
                    int start = this.startHeight;
                    // Linear interpolation, truncated toward zero by the int cast: start 100, end
                    // 300 and value 0.25 give 100 + 200 × 0.25 = 150.
                    layoutParams.height = (int) (start + (this.endHeight - start) * floatValue);
                }
                // Layout is requested even when the params are missing, so a pending change made
                // elsewhere is still applied.
                this.layout.requestLayout();
                // A null second view is allowed; then only the FrameLayout animates.
                View view = this.secondView;
                if (view != null) {
                    int start = this.secondStartHeight;
                    int end = this.secondEndHeight;
                    ViewGroup.LayoutParams secondLayoutParams = view.getLayoutParams();
                    if (secondLayoutParams != null) {
                        secondLayoutParams.height = (int) (start + (end - start) * floatValue);
                    }
                    view.requestLayout();
                }
            }
        }
    }
}
