/*
 * An animator listener that tells its SpeechModeController the keyboard mode animation has
 * finished.
 */
package app.ui;

import android.animation.Animator;

public final class KeyboardAnimationListener extends AnimatorListenerBase2 {
    public final SpeechModeController owner;

    public KeyboardAnimationListener(SpeechModeController ownerController) {
        this.owner = ownerController;
    }

    /**
     * A cancelled animation is reported exactly like a finished one, so the controller always
     * hears of the stop.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
        owner.onModeAnimationEnd(InputMode2.KEYBOARD);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        owner.onModeAnimationEnd(InputMode2.KEYBOARD);
    }
}
