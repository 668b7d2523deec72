/*
 * Abstract transition that subclasses extend to collect listeners for the start and end of their
 * animators.
 */
package app.ui;

import app.callback.TransitionAnimatorListener;

import android.animation.Animator;

public abstract class AnimatorTransitionBase extends DefaultScaleSource {

    public abstract void addEndListener(TransitionAnimatorListener listener);

    public abstract void addStartListener(Animator.AnimatorListener listener);
}
