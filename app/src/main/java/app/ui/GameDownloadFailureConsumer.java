/*
 * Reacts to a failed update request by logging the error inside a trace span and then running the
 * caller's failure callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GameDownloadFailureConsumer<T> implements Consumer2 {
    public final Function0<Unit> onFailure;

    public GameDownloadFailureConsumer(Function0<Unit> onFailure) {
        this.onFailure = onFailure;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GameDownloadService@d24c.callUpdateData$2");
        // The value is cast to Throwable, so a non-Throwable argument throws ClassCastException
        // before the callback runs.
        Logger.error("GameDownloadService", "callUpdateData onFailure", (Throwable) obj);
        this.onFailure.invoke();
        TraceLogger.end("GameDownloadService@d24c.callUpdateData$2");
    }
}
