/*
 * Sets the controller's card background to a fixed colour when an animation ends, so the card
 * keeps that exact final colour.
 */
package app.ui;

import android.animation.Animator;

public final class CardColorListener extends AnimatorListenerStub {
    public final RankSlideCardView controller;
    public final int color;

    public CardColorListener(RankSlideCardView controller, int i) {
        this.controller = controller;
        this.color = i;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.controller.cardView.setCardBackgroundColor(this.color);
    }
}
