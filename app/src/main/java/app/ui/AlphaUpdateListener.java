/*
 * Feeds each Float value a ValueAnimator produces into the held view's translationY, so the
 * animation moves the view vertically frame by frame.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public AlphaUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ViewUtils5.setTranslationY(this.view, (Float) valueAnimator.getAnimatedValue());
    }
}
