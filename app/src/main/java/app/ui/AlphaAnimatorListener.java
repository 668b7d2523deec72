/*
 * Copies each animation frame's value onto the alpha of the view it was built with, so a
 * ValueAnimator over floats fades that view.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View target;

    public AlphaAnimatorListener(View view) {
        this.target = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Assumes the animator produces Float values; any other value type fails this cast.
        ViewUtils5.setAlpha(this.target, ((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
