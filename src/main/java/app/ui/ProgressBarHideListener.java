/*
 * When a hide animation ends, stops the bar's progress animator, clears its view animations,
 * restores full opacity and makes the bar invisible, then reports the visibility change.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.ss.android.ugc.aweme.feed.widget.LineProgressBar;

public final class ProgressBarHideListener extends AnimatorListenerAdapter {
    public final LineProgressBar progressBar;

    public ProgressBarHideListener(LineProgressBar lineProgressBar) {
        this.progressBar = lineProgressBar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ValueAnimator valueAnimator = this.progressBar.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        ViewHelper.clearAnimations(this.progressBar);
        this.progressBar.setAlpha(1.0f);
        // The old visibility is captured before the change, so the notification gets both old and
        // new values; 4 is View.INVISIBLE.
        int visibility = this.progressBar.getVisibility();
        this.progressBar.setVisibility(4);
        VisibilityAnimator.notifyVisibilityChanged(visibility, 4, this.progressBar);
    }
}
