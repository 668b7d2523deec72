/*
 * Passes the guide host's view and a fixed offset to ViewUtils2.applyValue when an animation is
 * cancelled; start, repeat and a normal end do nothing.
 */
package app.ui;

import android.animation.Animator;

import com.ss.android.ugc.aweme.friendstab.educate.GoToFriendsGuideAssem;

public final class FriendsGuideCancelListener implements Animator.AnimatorListener {

    /**
     * Set once at construction, so every cancel applies the same value.
     */
    public final float offset;
    public final GoToFriendsGuideAssem guideHost;

    public FriendsGuideCancelListener(GoToFriendsGuideAssem assem, float f) {
        guideHost = assem;
        offset = f;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        ViewUtils2.applyValue(guideHost.getGuideView(), offset);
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
