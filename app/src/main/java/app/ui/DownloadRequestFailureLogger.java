package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Logs download request failure at error level; no other effect.
 */
public final class DownloadRequestFailureLogger extends LambdaBase implements Function0 {
    public DownloadRequestFailureLogger() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Logger.error("GameDownloadService", "handleGameDownloadRequestEvent requestDownloadGame onFailure");
        return Unit.INSTANCE;
    }
}
