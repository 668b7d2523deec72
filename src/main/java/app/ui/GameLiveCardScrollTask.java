/*
 * Plays the card's first room, index 0, inside a named trace span, and swallows only the
 * exceptions that ExceptionFilter reports as ignorable.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.live.GameLiveCard;

public final class GameLiveCardScrollTask implements Runnable {
    public final GameLiveCard card;

    public GameLiveCardScrollTask(GameLiveCard card) {
        this.card = card;
    }

    @Override
    public final void run() {
        TraceLogger.begin("GameLiveCard@6636.playerScrollTrigger$2");
        try {
            // Unlike GameLiveCardFeedSuccessTask, this does not ask the card to track visible
            // rooms afterwards.
            this.card.playRoomAt(0);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("GameLiveCard@6636.playerScrollTrigger$2");
    }
}
