/*
 * Holds the views, icon, tint and two AnimatorSet slots for one animated item; only titleView is
 * animated here. The factory methods return unstarted sets that the caller must start and may
 * store in runningSet, which cancelRunning ends and clears.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class AnimationHolder2 {
    public ConstraintLayout container;
    public GiftIconView giftIconView;
    public ImageView imageView;
    public ImageRequestBuilder7 animState;
    public AnimatorSet pendingSet;
    public Drawable icon;
    public AnimatorSet runningSet;
    public ScalableTextView2 titleView;
    public Integer tintColor;

    /**
     * Acts only while runningSet is running; listeners are removed before end() so their end
     * callbacks do not fire. A set that is stored but not running stays referenced.
     */
    public final void cancelRunning() {
        AnimatorSet animatorSet = this.runningSet;
        if (animatorSet != null && animatorSet.isRunning()) {
            Animator animator = this.runningSet;
            if (animator != null) {
                animator.removeAllListeners();
            }
            AnimatorSet runningAnimatorSet = this.runningSet;
            if (runningAnimatorSet != null) {
                runningAnimatorSet.end();
            }
            this.runningSet = null;
        }
    }

    /**
     * Returns an unstarted set fading titleView from startAlpha to fully opaque over the given
     * duration in milliseconds.
     */
    public final AnimatorSet fadeInAnimator(float startAlpha, long duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(this.titleView, View.ALPHA, startAlpha, 1.0f));
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    /**
     * Scales titleView evenly on both axes, e.g. from 0.5 to 1.0; the set's setDuration applies to
     * both child animators.
     */
    public final AnimatorSet scaleAnimator(float from, float to, long duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(this.titleView, View.SCALE_X, from, to), ObjectAnimator.ofFloat(this.titleView, View.SCALE_Y, from, to));
        animatorSet.setDuration(duration);
        return animatorSet;
    }
}
