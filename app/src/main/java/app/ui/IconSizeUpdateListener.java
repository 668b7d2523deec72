/*
 * Scales an icon view's width and height together by the animator's current Float value, relative
 * to a fixed base size, and applies the result through ViewUtils5.applyLayoutParams.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.bytedance.tux.icon.TuxIconView;

public final class IconSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TuxIconView iconView;
    public final int baseWidth;
    public final int baseHeight;

    public IconSizeUpdateListener(TuxIconView view, int i, int i1) {
        this.iconView = view;
        this.baseWidth = i;
        this.baseHeight = i1;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animated value must be a Float, or the cast fails.
        float animatedValue = (Float)animator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
        // Each side is scaled and then truncated: base 40×20 at value 1.5 becomes 60×30.
        layoutParams.width = (int) (((float)baseWidth) * animatedValue);
		layoutParams.height = (int) (((float)baseHeight) * animatedValue);
		ViewUtils5.applyLayoutParams(iconView, layoutParams);
    }
}
