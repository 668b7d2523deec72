package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.bytedance.tux.icon.TuxIconView;

public final class IconCrossfadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final TuxIconView from;
    public final boolean reversed;
    public final TuxIconView to;

    public IconCrossfadeListener(TuxIconView tuxIconView, TuxIconView tuxIconView2, boolean z) {
        this.reversed = z;
        this.from = tuxIconView;
        this.to = tuxIconView2;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object it = valueAnimator.getAnimatedValue();
        if (it instanceof Float) {
            Float f = (Float) it;
            if (f != null) {
                boolean z = this.reversed;
                TuxIconView tuxIconView = this.from;
                TuxIconView tuxIconView2 = this.to;
                float floatValue = f.floatValue();
                // The two alphas always add up to 1. For example, with reversed set and a value of
                // 0.25, from gets 0.75 and to gets 0.25.
                if (z) {
                    ViewUtils5.setAlpha(tuxIconView, 1 - floatValue);
                    ViewUtils5.setAlpha(tuxIconView2, floatValue);
                } else {
                    ViewUtils5.setAlpha(tuxIconView, floatValue);
                    ViewUtils5.setAlpha(tuxIconView2, 1 - floatValue);
                }
                // Both icons are made visible on every frame, so an icon hidden before the
                // crossfade shows as it fades in.
                ViewUtils5.setVisibility(tuxIconView, View.VISIBLE);
                ViewUtils5.setVisibility(tuxIconView2, View.VISIBLE);
            }
        }
    }
}
