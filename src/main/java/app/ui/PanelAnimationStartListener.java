/*
 * At the start of an animation, sets the visibility of the owner's hold-to-talk view and clears
 * its from-input-long-press flag. Both steps are skipped while the view field is null.
 */
package app.ui;

import android.animation.Animator;

public final class PanelAnimationStartListener extends AnimatorListenerBase2 {
    public final SpeechViewRefs owner;

    public PanelAnimationStartListener(SpeechViewRefs ownerRefs) {
        this.owner = ownerRefs;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        HoldToTalkView holdView = owner.holdToTalkView;
        if (holdView != null) {
            ViewUtils5.setVisibilityOf(holdView, 0);
        }
        HoldToTalkView holdView2 = owner.holdToTalkView;
        if (holdView2 != null) {
            holdView2.setFromInputLongPress(false);
        }
    }
}
