/*
 * Holds the boolean setting precalculate_subtitle_config_sync, read a single time during class
 * initialization and never re-read.
 */
package app.ui;

public final class PrecalculateSubtitleConfigSyncFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744,
                "precalculate_subtitle_config_sync", true, false);
    }
}
