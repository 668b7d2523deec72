/*
 * Animator listener on JustWatchedView's hide animator that sets the view to GONE (8) when the
 * animation ends and passes the old and new visibility to AttachInfoRecomputeHelper.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class PanelHideListener extends AnimatorListenerAdapter {
    public final JustWatchedView panel;

    public PanelHideListener(JustWatchedView panel) {
        this.panel = panel;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        JustWatchedView justWatchedView = panel;
        int oldVisibility = justWatchedView.getVisibility();
        justWatchedView.setVisibility(8);
        AttachInfoRecomputeHelper.recompute(oldVisibility, 8, justWatchedView);
    }
}
