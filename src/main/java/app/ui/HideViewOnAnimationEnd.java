/*
 * Animator listener that hides the wrapped view once the animation ends.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideViewOnAnimationEnd extends AnimatorListenerAdapter {
    public final View view;

    public HideViewOnAnimationEnd(ViewWrapper viewWrapper) {
        this.view = viewWrapper;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // 8 is View.GONE, so the view also stops taking layout space.
        ViewUtils5.setVisibility(8, this.view);
    }
}
