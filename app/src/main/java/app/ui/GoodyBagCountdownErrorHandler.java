/*
 * Error callback for the goody-bag countdown subscription in GoodyBagNoticeHandler: it logs the
 * throwable's stack trace under the GameGoodBagNotice tag, wrapped in a trace section.
 */
package app.ui;

import android.util.Log;

public final class GoodyBagCountdownErrorHandler<T> implements Consumer2 {

    public static final GoodyBagCountdownErrorHandler instance = new GoodyBagCountdownErrorHandler();

    @Override
    public final void accept(Object throwable) {
        TraceLogger.begin("GameGoodBagNotice@5b7a.onMessage$2");
        Logger26.error("GameGoodBagNotice", Log.getStackTraceString((Throwable) throwable));
        TraceLogger.end("GameGoodBagNotice@5b7a.onMessage$2");
    }
}
