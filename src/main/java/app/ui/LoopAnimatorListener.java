/*
 * Forward-set listener for LoadingView5: each forward start also starts the zigzag animator, and
 * each forward end starts the reverse set, which continues the alternation.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public final class LoopAnimatorListener extends AnimatorListenerAdapter {

    public final LoadingView5 view;

    public LoopAnimatorListener(LoadingView5 view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        AnimatorSet reverseSet = view.reverseSet;
        if (reverseSet != null) {
            reverseSet.start();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        view.zigzagView.animator.start();
    }
}
