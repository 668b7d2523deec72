/*
 * Animator listener that acts only when the animation starts. It sets a negative bottom margin on
 * the animated view, collapses that view and a sibling to zero width, and makes the animated view
 * fully transparent. The end, cancel and repeat callbacks do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

public final class BottomMarginAnimListener implements Animator.AnimatorListener {
    public final View animatedView;
    public final int bottomMarginOffset;
    public final ViewGroup.MarginLayoutParams params;
    public final View siblingView;

    public BottomMarginAnimListener(ViewGroup.MarginLayoutParams params, int bottomMarginOffset, View animatedView, View siblingView) {
        this.params = params;
        this.bottomMarginOffset = bottomMarginOffset;
        this.animatedView = animatedView;
        this.siblingView = siblingView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // The margin is the negated offset. For example, an offset of 120 gives bottomMargin -120,
        // the same value the entrance slide starts from.
        this.params.bottomMargin = -this.bottomMarginOffset;
        ViewUtils2.applyLayoutParams(this.animatedView, this.params);
        ViewUtils2.setViewWidth(0, this.siblingView);
        ViewUtils2.setViewWidth(0, this.animatedView);
        ViewUtils2.setViewAlpha(this.animatedView, 0.0f);
    }
}
