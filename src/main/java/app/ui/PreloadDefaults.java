/*
 * Holds a constant zero, and on class initialization calls MinisPerfConfigSettings.getConfig and
 * discards its result.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.settings.MinisPerfConfigSettings;

public final class PreloadDefaults {
    public static final int perfConfigValue;

    static {
        perfConfigValue = 0;
        MinisPerfConfigSettings.getConfig();
    }
}
