/*
 * Ends the rank pulse by making the top container opaque again, putting the manager's accent color
 * on the root card and the stored color on the base card, and clearing the showing flag.
 */
package app.ui;

import android.animation.Animator;

/**
 * Restores the card colors of the rank pulse animation when it ends.
 */
public final class ColorResetListener extends AnimatorListenerStub {

    public final RankPulseAnimation owner;

    /**
     * RankPulseAnimation passes its rank type color here, so the base card ends in that color.
     */
    public final int color;

    public ColorResetListener(RankPulseAnimation rankPulse, int color) {
        this.owner = rankPulse;
        this.color = color;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ViewUtils5.setViewAlpha(this.owner.topContainer, 1.0f);
        this.owner.rootCard.setCardBackgroundColor(this.owner.manager.accentColor);
        this.owner.baseCard.setCardBackgroundColor(this.color);
        this.owner.setShowing(false);
    }
}
