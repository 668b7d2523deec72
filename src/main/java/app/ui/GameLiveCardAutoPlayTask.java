/*
 * Runnable that triggers autoplay on a GameLiveCard by calling play on its AutoPlayTriggerHelper,
 * wrapped in TraceLogger markers.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.live.GameLiveCard;

public final class GameLiveCardAutoPlayTask implements Runnable {
    public final GameLiveCard card;

    public GameLiveCardAutoPlayTask(GameLiveCard gameLiveCard) {
        this.card = gameLiveCard;
    }

    @Override
    public final void run() {
        TraceLogger.begin("GameLiveCard@6636.registerHomeAutoPlayTrigger$1");
        try {
            AutoPlayTriggerHelper autoPlayTriggerHelper = this.card.scrollListener;
            // The helper is read from the card when the task runs; if scrollListener is still null
            // at that moment, play is skipped without error.
            if (autoPlayTriggerHelper != null) {
                autoPlayTriggerHelper.play();
            }
        } catch (Throwable th) {
            // Throwables that ExceptionFilter.isSafe rejects are rethrown; the rest are swallowed.
            if (!ExceptionFilter.isSafe(th)) {
                throw th;
            }
        }
        TraceLogger.end("GameLiveCard@6636.registerHomeAutoPlayTrigger$1");
    }
}
