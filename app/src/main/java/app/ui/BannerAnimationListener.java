/*
 * Joins the animator lifecycle and frame-update callbacks with one extra callback that takes a
 * float progress value.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;

public interface BannerAnimationListener extends Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    void onProgressUpdate(float value);
}
