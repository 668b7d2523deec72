/*
 * Reverse-set listener for LoadingView5: when the reverse swing ends it starts the forward set
 * again, closing the loop that LoopAnimatorListener opens.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ReverseAnimatorListener extends AnimatorListenerAdapter {

    public final LoadingView5 view;

    public ReverseAnimatorListener(LoadingView5 view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (view.reverseSet != null) {
            view.forwardSet.start();
        }
    }
}
