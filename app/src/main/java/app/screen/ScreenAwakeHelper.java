/*
 * Reads the keep_the_screen_awake boolean from SettingsManager2's primary provider on every call,
 * without caching it.
 */
package app.screen;

import app.ui.SettingsManager2;

public final class ScreenAwakeHelper {
    public ScreenAwakeHelper() {
    }

    public static final boolean isKeepScreenAwake() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "keep_the_screen_awake", true, false);
    }

    static {
        new ScreenAwakeHelper();
    }
}
