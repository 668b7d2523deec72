/*
 * Hides its view as INVISIBLE whenever an animation ends, so the view keeps its layout space.
 * Cancel also triggers this.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

public final class HideViewOnEndListener extends ViewAnimatorListener {
    public final View view;

    public HideViewOnEndListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ViewUtils5.setVisibility(View.INVISIBLE, this.view);
    }
}
