/*
 * Deferred download start. When run, it asks the GameDownloadService for game detail and passes a
 * failure handler and a success handler; each one runs its matching callback and then posts the
 * download-completion event.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DownloadStarter extends LambdaBase implements Function0 {
    public final GameDownloadService host;
    public final Function0<Unit> onSuccess;
    public final Function0<Unit> onFailure;

    public DownloadStarter(GameDownloadService gameDownloadService, Function0<Unit> function0, Function0<Unit> function02) {
        super(0);
        this.host = gameDownloadService;
        this.onSuccess = function0;
        this.onFailure = function02;
    }

    @Override
    public final Object invoke() {
        // JumpResultListener runs this only after a jump reports success.
        this.host.requestGameDetailByKeys(new DownloadFailureHandler(this.onFailure, this.host), new DownloadSuccessHandler(this.onSuccess, this.host));
        return Unit.INSTANCE;
    }
}
