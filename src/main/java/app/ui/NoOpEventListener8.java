/*
 * Implements LiveSettingsListener with final no-op methods: isReady always reports false, getKey
 * returns a constant empty string, and the lifecycle and parameter callbacks do nothing.
 */
package app.ui;

import java.util.Map;

public class NoOpEventListener8 implements LiveSettingsListener {
    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void onLoad() {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onParamsUpdated(Map<String, String> map) {
    }

    @Override
    public final String getKey() {
        return "";
    }
}
