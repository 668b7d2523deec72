/*
 * A shared callback with no state that ignores the result; PipResolutionCallback passes it when
 * requesting its stored resolution.
 */
package app.ui;

import java.util.Map;

public final class NoOpResolutionCallback implements ResolutionSwitchCallback {
    public static final NoOpResolutionCallback INSTANCE = new NoOpResolutionCallback();

    @Override
    public void onSwitchResult(boolean hasSdOption) {

        Map<String, Object> loggerParams = CommonParams6.config;
    }
}
