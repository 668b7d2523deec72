/*
 * One-argument Kotlin callback that ignores its argument, logs at info level under
 * GameDownloadService that the post-download data update succeeded, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DownloadSuccessLogger extends Lambda implements Function1 {
    public DownloadSuccessLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Logger.info("GameDownloadService", "handleGameDownloadResultEvent callUpdateData onSuccess");
        return Unit.INSTANCE;
    }
}
