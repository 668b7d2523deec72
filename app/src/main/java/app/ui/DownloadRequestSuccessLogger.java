package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Logs download request success and has no other effect.
 */
public final class DownloadRequestSuccessLogger extends LambdaBase implements Function0 {
    public DownloadRequestSuccessLogger() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Logger.info("GameDownloadService", "handleGameDownloadRequestEvent requestDownloadGame onSuccess");
        return Unit.INSTANCE;
    }
}
