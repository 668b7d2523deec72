/*
 * Removes an animated gift view from its container once its animation finishes, and records the
 * removal point with a monitoring checker just before each removal.
 */
package app.ui;

import android.animation.Animator;
import android.view.ViewGroup;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;

public final class RemoveViewOnAnimEndListener extends app.ui.BaseAnimatorListener {
    public final GiftViewContainer parent;
    public final AnimatedGiftView view;

    public RemoveViewOnAnimEndListener(AnimatedGiftView view, GiftViewContainer parent) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Checking the index first means recording and removal happen only while the view is still
        // a child, so a repeated end callback does nothing.
        if (this.parent.indexOfChild(this.view) >= 0) {
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(this.parent, this.view);
            this.parent.removeView(this.view);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator, boolean isReverse) {
        // Like the interface default, this calls the one-argument onAnimationEnd, which already removes the
        // view; the check below then finds nothing to do.
        onAnimationEnd(animator);
        // With the check, a second removal attempt in the same callback is a no-op rather than a
        // second recorded removal.
        if (this.parent.indexOfChild(this.view) >= 0) {
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(this.parent, this.view);
            this.parent.removeView(this.view);
        }
    }
}
