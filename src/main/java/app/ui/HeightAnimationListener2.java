/*
 * Update listener that resizes a FeedItemView's cover view on each animation frame. Height is
 * startHeight plus heightDelta times the animated value. Width moves from startWidth toward
 * targetWidth only when the target is wider.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

// 高度渐变动画 listener
public final class HeightAnimationListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final FeedItemView itemView;
    public final int heightDelta;
    public final int startHeight;
    public final int targetWidth;
    public final int startWidth;

    public HeightAnimationListener2(FeedItemView feedItemView, int heightDelta, int startHeight, int targetWidth, int startWidth) {
        this.itemView = feedItemView;
        this.heightDelta = heightDelta;
        this.startHeight = startHeight;
        this.targetWidth = targetWidth;
        this.startWidth = startWidth;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator it) {
        View coverView = this.itemView.getCoverView();
        // Without a cover view or layout params, the frame changes nothing.
        if (coverView != null) {
            ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
            if (layoutParams != null) {
                // The animated value must be a Float. Example: delta 200, start 300 and value 0.25
                // give a height of 350, truncated to int.
                layoutParams.height = (int) ((this.heightDelta * ((Float) it.getAnimatedValue()).floatValue()) + this.startHeight);
                // If the target is equal or narrower, width is left alone, so this listener never
                // shrinks the cover horizontally.
                if (this.targetWidth > this.startWidth) {
                    layoutParams.width = (int) (((Float) it.getAnimatedValue()).floatValue() * (this.targetWidth - this.startWidth) + this.startWidth);
                }
                View coverView2 = this.itemView.getCoverView();
                if (coverView2 != null) {
                    // The changed params are reapplied through ViewUtils5 so the new size takes
                    // effect on layout.
                    ViewUtils5.setLayoutParams(coverView2, layoutParams);
                }
            }
        }
    }
}
