/*
 * No-argument Kotlin callback that logs at error level, under the GameDownloadService tag, that a
 * game download request failed, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadRequestFailureLogger extends Lambda implements Function0 {
    public DownloadRequestFailureLogger() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Logger.error("GameDownloadService", "handleGameDownloadRequestEvent requestDownloadGame onFailure");
        return Unit.INSTANCE;
    }
}
