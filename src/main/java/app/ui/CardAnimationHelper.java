/*
 * Owns a card's running animations: a general animator, a slide animator, a countdown timer and a
 * pending main-thread runnable. animateOut either snaps two views to their end state or starts a
 * slide kept in slideAnimator. release cancels whatever is held and clears every reference, so
 * calling it again with nothing held does nothing.
 */
package app.ui;

import app.listeners.MergedAnimatorAdapter;
import app.listeners.MergedRunnable;
import app.listeners.MergedUpdateListener;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

public final class CardAnimationHelper {
    public Animator animator;
    public CountdownTimer countdownTimer;
    public Animator slideAnimator;
    public MergedRunnable pendingRunnable;

    public final void release() {
        boolean hadAnimations;
        // Computed before the fields are cleared below, since afterwards all of them would read
        // null. A pending runnable alone does not count.
        if (this.animator == null && this.slideAnimator == null && this.countdownTimer == null) {
            hadAnimations = false;
        } else {
            hadAnimations = true;
        }
        MergedRunnable runnable = this.pendingRunnable;
        if (runnable != null) {
            // Removing the runnable from the main handler keeps it from firing after release.
            MainThreadHandler.getInstance().removeCallbacks(runnable);
        }
        this.pendingRunnable = null;
        Animator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
        this.animator = null;
        Animator animator2 = this.slideAnimator;
        if (animator2 != null) {
            animator2.cancel();
        }
        this.slideAnimator = null;
        CountdownTimer countdownTimer = this.countdownTimer;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        this.countdownTimer = null;
        if (hadAnimations) {
            Logger26.log("ttlive_preview_Highlight_Anim", "releaseAnim");
        }
    }

    // Slides both views up by the given distance; when animations are off, jumps straight to the end state.
    public final void animateOut(float distance, View view, View view2, CardAction cardAction) {
        // In the snap path, prepare runs before the views are reset, and run runs after the first
        // view is made visible again.
        if (ConfigRangeCheck.isWithinRange()) {
            cardAction.prepare();
            if (view2 != null) {
                ViewUtils.setGone(view2);
            }
            if (view != null) {
                ViewUtils5.setTranslationY(view, 0.0f);
            }
            if (view2 != null) {
                ViewUtils5.setTranslationY(view2, 0.0f);
            }
            if (view != null) {
                ViewUtils.setVisible(view);
            }
            cardAction.run();
            return;
        }
        // Cancelling the previous slide first keeps two slides from driving the same views at
        // once.
        Animator animator = this.slideAnimator;
        if (animator != null) {
            animator.cancel();
        }
        // Animates over 371 ms; for a distance of 48, the value runs from 0 to -48.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, -distance});
        ofFloat.setDuration(371);
        ofFloat.addUpdateListener(new MergedUpdateListener(view, view2, distance, 0));
        ofFloat.addListener(new MergedAnimatorAdapter(distance, view, view2, cardAction, 0));
        ofFloat.start();
        this.slideAnimator = ofFloat;
    }
}
