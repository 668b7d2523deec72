/*
 * Animator listener that takes a SingleChildFrameLayout out of nothing but one child view: it
 * removes that view only when the animation is cancelled. Start, repeat and normal end leave the
 * view in place.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;

public final class RemoveViewOnCancelListener implements Animator.AnimatorListener {
    public final SingleChildFrameLayout container;
    public final View view;

    public RemoveViewOnCancelListener(SingleChildFrameLayout singleChildFrameLayout, View view) {
        this.container = singleChildFrameLayout;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // The removal point is recorded before removeView runs, while the view is still a child of
        // the container.
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this.container, this.view);
        this.container.removeView(this.view);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
