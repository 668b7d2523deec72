/*
 * Forwards each resolution-switch result unchanged to the wrapped callback, so the caller's own
 * callback receives the player's reported outcome.
 */
package app.ui;

import java.util.Map;

public final class DelegatingResolutionCallback implements ResolutionSwitchCallback {
    public final ResolutionSwitchCallback delegate;
    public DelegatingResolutionCallback(String resolution, ResolutionSwitchCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSwitchResult(boolean switchToSd) {

        Map<String, Object> loggerParams = CommonParams6.config;
        this.delegate.onSwitchResult(switchToSd);
    }
}
