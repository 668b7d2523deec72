/*
 * Relays player-list additions and removals from FeedBinder to helper.surfaceListener, which is
 * looked up on each call and skipped when null.
 */
package app.ui;

import java.util.List;

public final class ListEventForwarder implements FeedBinder {
    public final LivePlayHelper helper;

    @Override
    public final void onPlayerListAdded(List list, ImMessageListener imMessageListener) {
        PlayerListListener playerListListener = this.helper.surfaceListener;
        if (playerListListener != null) {
            playerListListener.onPlayerListAdded(list, imMessageListener);
        }
    }

    @Override
    public final void onPlayerListRemoved(List list, ImMessageListener imMessageListener) {
        // The removal method of PlayerListListener takes only the listener, so the list argument
        // is not passed on.
        PlayerListListener playerListListener = this.helper.surfaceListener;
        if (playerListListener != null) {
            playerListListener.onPlayerListRemoved(imMessageListener);
        }
    }

    public ListEventForwarder(LivePlayHelper liveCardController) {
        this.helper = liveCardController;
    }
}
