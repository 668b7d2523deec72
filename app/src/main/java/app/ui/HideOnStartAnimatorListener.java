/*
 * Animator listener that makes the given icon view fully transparent the moment its animation
 * starts; cancel, end and repeat do nothing, so alpha stays 0 unless something else restores it.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import com.bytedance.tux.icon.TuxIconView;

public final class HideOnStartAnimatorListener implements Animator.AnimatorListener {
    public final View view;

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    public HideOnStartAnimatorListener(TuxIconView tuxIconView) {
        this.view = tuxIconView;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ViewUtils5.setViewAlpha(this.view, 0.0f);
    }
}
