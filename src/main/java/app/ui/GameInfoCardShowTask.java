/*
 * Reports one module show event for the game info card. report logs livesdk_gamepad_module_show
 * with the host's common tracking params, module_name set to info, and the card's tab name. run
 * wraps report in a trace span and swallows any throwable that ExceptionFilter chooses to ignore,
 * rethrowing the rest.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameinfo.GameInfoCard;

public final class GameInfoCardShowTask implements Runnable {
    public final GameInfoCard card;

    public GameInfoCardShowTask(GameInfoCard gameInfoCard) {
        this.card = gameInfoCard;
    }

    public final void report() {
        GameInfoCard gameInfoCard = this.card;
        GameDetailMixPageHostView host = gameInfoCard.host;
        String tabName = TreeNodeUtilKt.getTabName(gameInfoCard);
        EventLogBuilder eventLogBuilder = LiveEventLogger.create("livesdk_gamepad_module_show");
        // A null host gives empty base params, so the event is still sent with only the module and
        // tab names.
        eventLogBuilder.putAll(ViewJsonUtils.toParams(MixDataHelper.getBaseData(host != null ? MixDataHelper.getCommonTrackingData(host) : null)));
        eventLogBuilder.putValue("info", "module_name");
        eventLogBuilder.putValue(tabName, "tab_name");
        eventLogBuilder.send();
    }

    @Override
    public final void run() {
        TraceLogger.begin("GameInfoCard@8f9d.onCreateView$1$1");
        try {
            report();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("GameInfoCard@8f9d.onCreateView$1$1");
    }
}
