/*
 * Runnable that reports a "game_card" module-show event with no extra params for the captured info
 * card, between TraceLogger begin and end calls. Exceptions that ExceptionFilter deems recoverable
 * are swallowed; others are rethrown and skip the end call.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.search.gameinfo.SearchGameInfoCard;

public final class GameInfoCardShowTracker implements Runnable {

    public final View view;
    public final SearchGameInfoCard card;

    public GameInfoCardShowTracker(View view, SearchGameInfoCard card) {
        this.view = view;
        this.card = card;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SearchGameInfoCard@d14.onViewCreated$$inlined$doOnPreDraw$1");
        try {
            AbsBaseMixCard card = this.card;
            // Dereferences card, so a null card throws NullPointerException, which then goes
            // through the filter below.
            card.getClass();
            GameCardTracker.trackModuleShow(card.hostView, "game_card", MapUtilsKt.emptyMap());
        } catch (Throwable e) {
            if (!ExceptionFilter.isRecoverable(e)) {
                throw e;
            }
        }
        TraceLogger.end("SearchGameInfoCard@d14.onViewCreated$$inlined$doOnPreDraw$1");
    }
}
