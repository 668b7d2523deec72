/*
 * When a switch result of false arrives, it asks PipResolutionSwitcher to switch to the stored
 * resolutionName, with NoOpResolutionCallback so that the second outcome is ignored. A result of
 * true does nothing.
 */
package app.ui;

import java.util.Map;

public final class PipResolutionCallback implements ResolutionSwitchCallback {
    public final GameLivePipQualityStrategy strategy;
    public final String resolutionName;

    @Override
    public void onSwitchResult(boolean switchToSd) {

        Map<String, Object> map = CommonParams6.config;
        if (!switchToSd) {
            GameLivePipQualityStrategy strategy = this.strategy;
            String resolution = this.resolutionName;
            strategy.getClass();
            PipResolutionSwitcher.switchResolution(resolution, NoOpResolutionCallback.INSTANCE);
        }
    }

    public PipResolutionCallback(GameLivePipQualityStrategy strategy, String resolutionName) {
        this.strategy = strategy;
        this.resolutionName = resolutionName;
    }
}
