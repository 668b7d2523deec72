/*
 * Error callback for the joined-headcount subscription in GoodyBagNoticeHandler: it logs the stack
 * trace under the GameGoodBagNotice tag inside its own trace section.
 */
package app.ui;

import android.util.Log;

public final class GoodyBagJoinErrorHandler<T> implements Consumer2 {

    public static final GoodyBagJoinErrorHandler instance = new GoodyBagJoinErrorHandler();

    @Override
    public final void accept(Object throwable) {
        TraceLogger.begin("GameGoodBagNotice@5b7a.onMessage$4");
        Logger26.error("GameGoodBagNotice", Log.getStackTraceString((Throwable) throwable));
        TraceLogger.end("GameGoodBagNotice@5b7a.onMessage$4");
    }
}
