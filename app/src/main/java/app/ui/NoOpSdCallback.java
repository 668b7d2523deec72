/*
 * A shared callback with no state that ignores the result;
 * PipResolutionSwitcher.switchToStandardQuality passes it when requesting "sd".
 */
package app.ui;

import java.util.Map;

public final class NoOpSdCallback implements ResolutionSwitchCallback {
    public static final NoOpSdCallback INSTANCE = new NoOpSdCallback();

    @Override
    public void onSwitchResult(boolean hasSdOption) {

        Map<String, Object> loggerParams = CommonParams6.config;
    }
}
