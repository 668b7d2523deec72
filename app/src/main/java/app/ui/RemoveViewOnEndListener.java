/*
 * Animator listener that removes one child view from its SingleChildFrameLayout when the animation
 * ends. Start, repeat and cancel callbacks do nothing themselves.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;

public final class RemoveViewOnEndListener implements Animator.AnimatorListener {
    public final SingleChildFrameLayout container;
    public final View view;

    public RemoveViewOnEndListener(SingleChildFrameLayout singleChildFrameLayout, View view) {
        this.container = singleChildFrameLayout;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Animator.cancel also delivers onAnimationEnd after onAnimationCancel, so a cancelled
        // animation removes the view here too. The removal point is recorded first, while the view
        // is still attached.
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this.container, this.view);
        this.container.removeView(this.view);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
