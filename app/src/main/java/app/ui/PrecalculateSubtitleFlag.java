/*
 * Caches precalculate_subtitle_config from the primary settings provider, read once at class load.
 */
package app.ui;

public final class PrecalculateSubtitleFlag {

    public static final boolean enabled =
        SettingsManager2.getPrimaryProvider()
            .getBoolean(31744, "precalculate_subtitle_config", true, false);
}
