/*
 * Single shared error handler that logs the full stack trace of the received Throwable under the
 * GameTreasureNotice tag, inside a trace section.
 */
package app.ui;

import android.util.Log;

public final class GameTreasureNoticeErrorConsumer<T> implements Consumer2 {
    public static final GameTreasureNoticeErrorConsumer INSTANCE;

    @Override
    public final void accept(final Object error) {
        TraceSection.begin("GameTreasureNotice@855f.onMessage$2");
        Logger20.error("GameTreasureNotice", Log.getStackTraceString((Throwable)error));
        TraceSection.end("GameTreasureNotice@855f.onMessage$2");
    }

    static {
        INSTANCE = new GameTreasureNoticeErrorConsumer<>();
    }
}
