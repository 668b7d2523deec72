/*
 * Animator listener that acts only when the animation ends: it clears the host's close-view status
 * and then asks the host to show its small pendant with the stored tag and size flag.
 */
package app.ui;

import android.animation.Animator;

public final class CloseAnimatorListener implements Animator.AnimatorListener {
    public final NormalPendantView host;
    public final boolean isSmall;
    public final String tag;

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    public CloseAnimatorListener(NormalPendantView normalPendantView, String str, boolean z) {
        this.host = normalPendantView;
        this.tag = str;
        this.isSmall = z;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.host.setCloseViewStatus(false);
        this.host.showSmallPendant(this.tag, this.isSmall);
    }
}
