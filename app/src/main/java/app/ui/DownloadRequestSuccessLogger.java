/*
 * No-argument Kotlin callback that logs at info level, under the GameDownloadService tag, that a
 * game download request succeeded, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadRequestSuccessLogger extends Lambda implements Function0 {
    public DownloadRequestSuccessLogger() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Logger.info("GameDownloadService", "handleGameDownloadRequestEvent requestDownloadGame onSuccess");
        return Unit.INSTANCE;
    }
}
