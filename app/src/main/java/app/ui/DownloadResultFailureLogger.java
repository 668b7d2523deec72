/*
 * No-argument Kotlin callback that logs at error level, under the GameDownloadService tag, that
 * the data update after a download result failed, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadResultFailureLogger extends Lambda implements Function0 {
    public DownloadResultFailureLogger() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Logger.error("GameDownloadService", "handleGameDownloadResultEvent callUpdateData onFailure");
        return Unit.INSTANCE;
    }
}
