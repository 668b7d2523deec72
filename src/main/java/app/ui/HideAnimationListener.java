/*
 * Animator listener that releases the card through its manager as soon as the hide animation ends,
 * completing the card's removal.
 */
package app.ui;

import android.animation.Animator;

public final class HideAnimationListener extends AnimationListenerBase {
    public final ExtraCardManager cardController;

    public HideAnimationListener(ExtraCardManager cardExtendManager) {
        this.cardController = cardExtendManager;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.cardController.releaseCardNow();
    }
}
