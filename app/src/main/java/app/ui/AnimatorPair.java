/*
 * Immutable holder pairing an enter animator and an exit animator with an integer priority and a
 * text label, all set once in the constructor.
 */
package app.ui;

import android.animation.Animator;

public final class AnimatorPair {
    public final Animator enterAnimator;
    public final Animator exitAnimator;
    public final String label;
    public final int priority;

    public AnimatorPair(Animator enterAnimator, Animator exitAnimator, int priority, String label) {
        this.enterAnimator = enterAnimator;
        this.exitAnimator = exitAnimator;
        this.priority = priority;
        this.label = label;
    }
}
