package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listener for current progress animation end.
 * Updates the current progress value when animation completes.
 */
public final class ProgressFinishListener extends AnimatorListenerAdapter {

    public final LevelProgressBar view;
    public final float targetProgress;

    public ProgressFinishListener(LevelProgressBar view, float targetProgress) {
        this.view = view;
        this.targetProgress = targetProgress;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Pins the target even after a cancel, because cancelling also triggers onAnimationEnd.
        // The caller has already capped the value.
        this.view.currentProgress = targetProgress;
    }
}
