/*
 * Reacts to index-line triggers by posting a GameLiveCardIndexTask on the card's recycler view, so
 * the triggered index is played from that posted task.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.live.GameLiveCard;

public final class GameLiveCardScrollListener implements IndexLineListener {
    public final GameLiveCard card;

    public GameLiveCardScrollListener(GameLiveCard card) {
        this.card = card;
    }

    @Override // app.ui.IndexLineListener
    public final void onIndexLineTriggered(int i) {
        // While pendingResume is set, triggers are ignored and no index is queued.
        if (!this.card.pendingResume) {
            CoHostRecyclerView coHostRecyclerView = this.card.recyclerView;
            // Without a recycler view the trigger is dropped.
            if (coHostRecyclerView != null) {
                ViewJsonUtils.post(coHostRecyclerView, new GameLiveCardIndexTask(this.card, i));
            }
        }
    }
}
