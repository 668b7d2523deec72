/*
 * Animator listener that, at start, gives the list view a fixed height and makes it visible,
 * translated and transparent; after a normal end it resets translation to 0 and alpha to 1.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

public final class HeightAnimatorListener implements Animator.AnimatorListener {
    /**
     * Set by onAnimationCancel so the onAnimationEnd call that follows a cancel skips the reset;
     * cleared after every end so the next run starts fresh.
     */
    public boolean canceled;
    public final AnimatorHolder holder;
    public final TranslateY spec;
    public final View view;

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    public HeightAnimatorListener(AnimatorHolder animatorHolder, PowerList powerList, TranslateY translateY) {
        this.holder = animatorHolder;
        this.view = powerList;
        this.spec = translateY;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.canceled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.canceled) {
            ViewUtils5.setTranslationY(this.view, 0.0f);
            ViewUtils5.setViewAlpha(this.view, 1.0f);
        }
        this.canceled = false;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        AnimatorHolder animatorHolder = this.holder;
        View view = this.view;
        animatorHolder.getClass();
        // Height is 48 passed through DpConverter2.toDp and DimensionUtils2.toPx; requestLayout
        // makes it take effect.
        view.getLayoutParams().height = DimensionUtils2.toPx(DpConverter2.toDp(48));
        view.requestLayout();
        ViewUtils5.setVisibility(0, this.view);
        ViewUtils5.setTranslationY(this.view, this.spec.translateDp);
        ViewUtils5.setViewAlpha(this.view, 0.0f);
    }
}
