/*
 * Animator listener that fades a view in step with a vertical slide: each frame sets alpha to the
 * animated value and offsets the view by zvalue times what remains.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeSlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;
    public final int zvalue;

    public FadeSlideUpdateListener(int i2, View view) {
        this.view = view;
        this.zvalue = i2;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(android.animation.ValueAnimator valueAnimator) {
        // The animator must produce Float values; an integer animator would fail this cast.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        View container = this.view;
        int value = this.zvalue;
        ViewPropertyUtils.setAlpha(container, floatValue);
        // With zvalue 100, a value of 0.25 gives alpha 0.25 and translation 75, and 1.0 leaves the
        // view in place.
        ViewPropertyUtils.setTranslationY(container, value * (1 - floatValue));
    }
}
