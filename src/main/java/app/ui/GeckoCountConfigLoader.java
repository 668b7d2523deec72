/*
 * Fetches ad_landing_page_gecko_cache_count_config from SettingsManager as a GeckoCountConfig, and
 * returns null when nothing is found or anything throws.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.settings.GeckoCountConfig;

public final class GeckoCountConfigLoader {

    public static GeckoCountConfig loadConfig() {
        try {
            com.bytedance.ies.abmock.SettingsManager settingsManager = SettingsManager.LIZLLL();
            GeckoCountConfig config =
                (GeckoCountConfig) settingsManager.LJIIIIZZ("ad_landing_page_gecko_cache_count_config", GeckoCountConfig.class, null);
            if (config != null) {
                return config;
            }
        } catch (Throwable throwable) {
            // Any Throwable, including a ClassCastException from the cast, is reported here and
            // swallowed, so callers get null and never an exception.
            ErrorReporter.report(throwable);
        }
        return null;
    }
}
