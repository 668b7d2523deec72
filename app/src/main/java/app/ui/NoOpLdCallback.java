/*
 * A shared callback with no state that ignores the result;
 * PipResolutionSwitcher.switchToLowQuality passes it when requesting "ld".
 */
package app.ui;

import java.util.Map;

public final class NoOpLdCallback implements ResolutionSwitchCallback {
    public static final NoOpLdCallback INSTANCE = new NoOpLdCallback();

    @Override
    public void onSwitchResult(boolean hasSdOption) {

        Map<String, Object> loggerParams = CommonParams6.config;
    }
}
