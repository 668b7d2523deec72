/*
 * Base for Animator listeners that only need start and end callbacks; cancel and repeat are final
 * and do nothing.
 */
package app.ui;

import android.animation.Animator;

public abstract class BaseAnimatorListener2 implements Animator.AnimatorListener {
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
