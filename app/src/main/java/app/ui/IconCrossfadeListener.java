/*
 * Crossfades two icon views from an animator's progress. On each frame it reads the animated
 * value, gives one icon that value as alpha and the other its complement, and keeps both visible.
 * The reversed flag swaps which icon fades in, so one listener type serves both directions.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.bytedance.tux.icon.TuxIconView;

public final class IconCrossfadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final TuxIconView from;
    public final boolean reversed;
    public final TuxIconView to;

    public IconCrossfadeListener(TuxIconView fromIcon, TuxIconView toIcon, boolean isReversed) {
        this.reversed = isReversed;
        this.from = fromIcon;
        this.to = toIcon;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object it = valueAnimator.getAnimatedValue();
        // Any non-Float value is ignored, so this listener only has an effect on a float animator,
        // for example ValueAnimator.ofFloat(0, 1).
        if (it instanceof Float) {
            Float f = (Float) it;
            if (f != null) {
                boolean isReversed = this.reversed;
                TuxIconView fromIcon = this.from;
                TuxIconView toIcon = this.to;
                float floatValue = f.floatValue();
                // Example at 0.25: reversed gives from 0.75 and to 0.25; not reversed gives from
                // 0.25 and to 0.75.
                if (isReversed) {
                    ViewUtils5.setAlpha(fromIcon, 1 - floatValue);
                    ViewUtils5.setAlpha(toIcon, floatValue);
                } else {
                    ViewUtils5.setAlpha(fromIcon, floatValue);
                    ViewUtils5.setAlpha(toIcon, 1 - floatValue);
                }
                // Both icons are made visible on every frame, so an icon that was hidden before
                // the animation shows from its first frame.
                ViewUtils5.setVisibility(fromIcon, View.VISIBLE);
                ViewUtils5.setVisibility(toIcon, View.VISIBLE);
            }
        }
    }
}
