/*
 * Implements every Animator.AnimatorListener callback as an empty body, so subclasses override
 * only start or end, since repeat and cancel are final.
 */
package app.ui;

import android.animation.Animator;

public class BaseAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animator) {}

    @Override
    public void onAnimationEnd(Animator animator) {}

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationCancel(Animator animator) {}
}
