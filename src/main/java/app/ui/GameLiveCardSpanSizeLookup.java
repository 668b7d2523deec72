/*
 * Gives each grid position one span, except that while load-more is enabled the last adapter
 * position spans the whole row.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.live.GameLiveCard;

public final class GameLiveCardSpanSizeLookup extends SpanSizeBase {
    public final GameLiveCard card;
    public final GridLayoutManager manager;

    public GameLiveCardSpanSizeLookup(GameLiveCard card, GridLayoutManager gridLayoutManager) {
        this.card = card;
        this.manager = gridLayoutManager;
    }

    @Override // app.ui.SpanSizeBase
    public final int getSpanSize(int i) {
        if (!this.card.loadMoreEnabled) {
            return 1;
        }
        RecyclerAdapter adapter = this.card.cardHelper;
        // A null adapter counts as 0 items, so the compared index is -1 and no position matches.
        // Example: with 7 items and a span count of 2, position 6 gets 2 spans.
        if (i != (adapter != null ? adapter.getItemCount() : 0) - 1) {
            return 1;
        }
        return this.manager.getSpanCount();
    }
}
