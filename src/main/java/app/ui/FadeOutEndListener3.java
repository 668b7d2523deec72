/*
 * Closes ExpandRankStyle's sequence when its last animator ends: clears the overlay's background,
 * passes 8 (View.GONE's value) for its visibility, restores the captured type colour on the inner
 * card and clears showing.
 */
package app.ui;

import android.animation.Animator;

public final class FadeOutEndListener3 extends AnimatorListenerStub {
    public final ExpandRankStyle owner;
    public final int color;

    public FadeOutEndListener3(final ExpandRankStyle owner, final int color) {
        this.owner = owner;
        this.color = color;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        this.owner.expandView.setBackground(null);
        ViewUtils5.setViewVisibility(8, this.owner.expandView);
        this.owner.innerCard.setCardBackgroundColor(this.color);
        this.owner.setShowing(false);
    }
}
