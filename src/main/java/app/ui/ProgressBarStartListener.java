/*
 * When a preceding animation ends, starts the progress bar's own progress animator.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ss.android.ugc.aweme.feed.widget.LineProgressBar;

public final class ProgressBarStartListener extends AnimatorListenerAdapter {
    public final LineProgressBar progressBar;

    public ProgressBarStartListener(LineProgressBar lineProgressBar) {
        this.progressBar = lineProgressBar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The update listener is added only when getListeners() reports no Animator listeners on
        // the progress animator.
        if (ListUtils6.isEmpty(this.progressBar.progressAnimator.getListeners())) {
            this.progressBar.progressAnimator.addUpdateListener(this.progressBar.progressUpdateListener);
        }
        this.progressBar.progressAnimator.start();
    }
}
