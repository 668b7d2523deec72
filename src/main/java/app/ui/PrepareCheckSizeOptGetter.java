/*
 * Pulls prepareCheckSizeOpt out of the config in playerControllerConfigLazy, which it shares with
 * its sibling getters in PlayerControllerFpsOptHolder.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.experiment.PlayerControllerFpsOptConfig;

import kotlin.jvm.functions.Function0;

public final class PrepareCheckSizeOptGetter extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ((PlayerControllerFpsOptConfig) PlayerControllerFpsOptHolder.playerControllerConfigLazy.getValue()).prepareCheckSizeOpt;
    }

    public PrepareCheckSizeOptGetter() {
        super(0);
    }
}
