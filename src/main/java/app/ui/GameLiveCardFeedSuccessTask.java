/*
 * Starts playback at room index 0 of the card, then has the card track its visible rooms, all
 * inside a named trace span.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.live.GameLiveCard;

public final class GameLiveCardFeedSuccessTask implements Runnable {
    public final GameLiveCard card;

    public GameLiveCardFeedSuccessTask(GameLiveCard card) {
        this.card = card;
    }

    @Override
    public final void run() {
        TraceLogger.begin("GameLiveCard@6636.onFeedLiveResponseSuccess$1");
        try {
            this.card.playRoomAt(0);
            this.card.trackVisibleRooms();
        } catch (Throwable e) {
            // Only exceptions that ExceptionFilter rejects as ignorable propagate; the others are
            // dropped.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("GameLiveCard@6636.onFeedLiveResponseSuccess$1");
    }
}
