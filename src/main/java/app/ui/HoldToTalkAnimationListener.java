/*
 * An animator listener that tells its SpeechModeController the hold-to-talk mode animation has
 * finished.
 */
package app.ui;

import android.animation.Animator;

public final class HoldToTalkAnimationListener extends AnimatorListenerBase2 {
    public final SpeechModeController owner;

    public HoldToTalkAnimationListener(SpeechModeController ownerController) {
        this.owner = ownerController;
    }

    /**
     * Cancel reports the same as end, so the controller is notified once either way the animation
     * stops.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
        owner.onModeAnimationEnd(InputMode2.HOLD_TO_TALK);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        owner.onModeAnimationEnd(InputMode2.HOLD_TO_TALK);
    }
}
