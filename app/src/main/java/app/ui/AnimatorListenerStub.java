/*
 * Gives empty handlers for all four animator callbacks; subclasses may override start and end,
 * while cancel and repeat are final and always do nothing.
 */
package app.ui;

import android.animation.Animator;

public class AnimatorListenerStub implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
