/*
 * On each animator frame, interpolates a TuxIconView's bottom and end margins linearly between
 * their start and end values. It writes them into the icon's existing MarginLayoutParams and hands
 * those to ViewUtils2 to apply.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.bytedance.tux.icon.TuxIconView;

public final class IconMarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int endBottomMargin;
    public final int endEndMargin;
    public final TuxIconView icon;
    public final int startBottomMargin;
    public final int startEndMargin;

    public IconMarginAnimatorListener(int startBottomMargin, int endBottomMargin, int startEndMargin, int endEndMargin, TuxIconView icon) {
        this.startBottomMargin = startBottomMargin;
        this.endBottomMargin = endBottomMargin;
        this.startEndMargin = startEndMargin;
        this.endEndMargin = endEndMargin;
        this.icon = icon;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = Float.valueOf(animation.getAnimatedFraction()).floatValue();
        // The cast truncates. With start 0, end 24 and fraction 0.3, the margin is (int) 7.2 = 7;
        // at 0.5 it is 12.
        int bottomMargin = (int) (this.startBottomMargin + ((this.endBottomMargin - this.startBottomMargin) * fraction));
        int endMargin = (int) (this.startEndMargin + ((this.endEndMargin - this.startEndMargin) * fraction));
        // The icon must already have MarginLayoutParams, or this cast throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) icon.getLayoutParams();
        layoutParams.bottomMargin = bottomMargin;
        layoutParams.setMarginEnd(endMargin);
        ViewUtils2.updateMarginLayout(icon, layoutParams);
    }
}
