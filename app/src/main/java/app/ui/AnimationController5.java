/*
 * Contract for an object that builds an Animator and sets its duration and visibility, and can
 * start and reset it.
 */
package app.ui;

import android.animation.Animator;

public interface AnimationController5 {
    Animator createAnimator();

    void reset();

    void setDuration(long duration);

    void setVisible(boolean visible);

    void start();
}
