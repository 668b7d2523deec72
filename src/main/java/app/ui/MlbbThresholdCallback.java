/*
 * Takes a host AI result, overwrites its threshold with the hero module's configured THRESHOLD,
 * and resumes the waiting continuation with that result.
 */
package app.ui;

import java.util.Map;

public final class MlbbThresholdCallback implements ResultCallback {
    public final ResultContinuation<GameHostAiResult> resumer;

    public MlbbThresholdCallback(CancellableResultContinuation cancellableContinuation) {
        this.resumer = cancellableContinuation;
    }

    @Override
    public final void accept(GameHostAiResult gameHostAiResult) {
        Map<String, Object> map = AppSettingsProxy.commonParams;
        // Any threshold already on the result is replaced.
        gameHostAiResult.threshold = MlbbHeroInferModule.THRESHOLD;
        ResultContinuation<GameHostAiResult> continuation = this.resumer;
        ResultCompat.constructor_impl(gameHostAiResult);
        continuation.resumeWith(gameHostAiResult);
    }
}
