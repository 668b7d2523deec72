/*
 * Animator update listener that slides a view vertically from its start offset back to zero as an
 * animation runs.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeUpdateListener
implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int startY;

    public FadeUpdateListener(int startY, View view) {
        this.view = view;
        this.startY = startY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The offset shrinks linearly with the animated fraction: for startY 200 at fraction 0.25
        // it is 150, and at fraction 1 it is 0.
        ViewUtils5.setTranslationY(this.view, (float)this.startY * (1.0f - valueAnimator.getAnimatedFraction()));
    }
}
