/*
 * Runs when LevelProgressBar.animateProgress finishes: it calls the optional callback, then sets
 * the bar's levelProgress to the capped end value.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listener for progress bar animation end.
 * Invokes a callback and updates the level progress value.
 */
public final class ProgressEndListener extends AnimatorListenerAdapter {

    public final CompletionCallback5 callback;
    public final LevelProgressBar progressBar;
    public final float targetProgress;

    public ProgressEndListener(CompletionCallback5 callback, LevelProgressBar progressBar, float targetProgress) {
        this.callback = callback;
        this.progressBar = progressBar;
        this.targetProgress = targetProgress;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The callback runs before levelProgress is set, so it still sees the last animated
        // frame's value; onAnimationEnd also fires after a cancel.
        if (this.callback != null) {
            this.callback.onComplete();
        }
        this.progressBar.levelProgress = this.targetProgress;
    }
}
