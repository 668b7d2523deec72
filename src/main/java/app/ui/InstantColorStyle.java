/*
 * Entrance style without animation: it paints the inner card in the colour for the state's rank
 * type, or the manager's text colour when none is mapped, and ends showing at once.
 */
package app.ui;

import androidx.cardview.widget.CardView;

public final class InstantColorStyle extends RankEntranceHolder {
    public InstantColorStyle(final CardView cardView, final RankAnimationManager rankAnimationManager) {
        super(cardView, rankAnimationManager);
    }

    @Override
    public final void playAnimation(final RankEntranceState rankEntranceState, final RankEntranceState rankEntranceState2) {
        this.innerCard.setCardBackgroundColor(this.manager.getTypeColor(rankEntranceState.rankDetail.rankInfo.type));
        this.setShowing(false);
    }
}
