/*
 * Animator listener that keeps the adapter's start behaviour and does nothing when an animation
 * ends.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorListener2 extends AnimatorListenerAdapter {

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }
}
