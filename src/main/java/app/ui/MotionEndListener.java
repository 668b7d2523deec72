/*
 * Animator end listener that clears its owner's current animator and then continues the owner's
 * chain from its stored index and step list. Cancel, repeat and start events are ignored.
 */
package app.ui;

import android.animation.Animator;

import java.util.List;

public final class MotionEndListener implements Animator.AnimatorListener {
    public final int index;
    public final SpringAnimatorSet owner;
    public final List steps;

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    public MotionEndListener(SpringAnimatorSet springAnimatorSet, int i, List list) {
        this.owner = springAnimatorSet;
        this.index = i;
        this.steps = list;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        SpringAnimatorSet springAnimatorSet = this.owner;
        // Cleared before runChain, so during that call the owner holds no current animator.
        springAnimatorSet.currentAnimator = null;
        springAnimatorSet.runChain(this.index, this.steps);
    }
}
