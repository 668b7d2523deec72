/*
 * Plays the room at the index captured at construction, inside a named trace span;
 * GameLiveCardScrollListener creates it with the index its trigger reports.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.live.GameLiveCard;

public final class GameLiveCardIndexTask implements Runnable {
    public final GameLiveCard card;
    public final int index;

    public GameLiveCardIndexTask(GameLiveCard card, int i) {
        this.card = card;
        this.index = i;
    }

    @Override
    public final void run() {
        TraceLogger.begin("GameLiveCard@6636.playerScrollTrigger$listener$1$onIndexLineTriggered$1");
        try {
            // The index is passed on unchecked, so any range handling is left to playRoomAt.
            this.card.playRoomAt(this.index);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("GameLiveCard@6636.playerScrollTrigger$listener$1$onIndexLineTriggered$1");
    }
}
