package app.ui;

import android.animation.Animator;

/**
 * All fields are final and set only in the constructor.
 */
public final class AnimatorPair {
    public final Animator enterAnimator;
    public final Animator exitAnimator;
    public final String label;
    public final int priority;

    public AnimatorPair(Animator animator, Animator animator2, int i, String str) {
        this.enterAnimator = animator;
        this.exitAnimator = animator2;
        this.priority = i;
        this.label = str;
    }
}
