/*
 * Hides the card's loading container with setGone inside a named trace span. The field is read
 * again when the task runs rather than when it was posted, so it is null-checked again here.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.live.GameLiveCard;

public final class GameLiveCardRetryViewTask implements Runnable {
    public final GameLiveCard card;

    public GameLiveCardRetryViewTask(GameLiveCard card) {
        this.card = card;
    }

    @Override
    public final void run() {
        TraceLogger.begin("GameLiveCard@6636.showPageRetryStatusView$1$1");
        try {
            ViewGroup viewGroup = this.card.loadingContainer;
            if (viewGroup != null) {
                LiveUtilsKt.setGone(viewGroup);
            }
        } catch (Throwable e) {
            // Exceptions that ExceptionFilter deems ignorable are swallowed; the others propagate.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("GameLiveCard@6636.showPageRetryStatusView$1$1");
    }
}
