/*
 * Prepares the bottom button when an animation starts; the other three callbacks do nothing. It
 * sets a negative bottom margin on the shared params, passes visibility 0 (the value of
 * View.VISIBLE) for both views, and makes the target fully transparent.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

public final class BottomButtonAnimListener implements Animator.AnimatorListener {
    public final ViewGroup.MarginLayoutParams marginParams;
    public final int marginOffset;
    public final View target;
    public final View siblingView;

    public BottomButtonAnimListener(ViewGroup.MarginLayoutParams marginParams, int marginOffset, View target, View siblingView) {
        this.marginParams = marginParams;
        this.marginOffset = marginOffset;
        this.target = target;
        this.siblingView = siblingView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Minus the offset equals the first value of the margin animation in
        // BottomButtonEnterAnimRunnable, and alpha 0 equals the fade's first value, so the first
        // frame does not jump.
        marginParams.bottomMargin = -marginOffset;
        ViewUtils5.setLayoutParams(target, marginParams);
        ViewUtils5.setViewVisibility(0, siblingView);
        ViewUtils5.setViewVisibility(0, target);
        ViewUtils5.setViewAlpha(target, 0.0f);
    }
}
