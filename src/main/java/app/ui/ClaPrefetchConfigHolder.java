/*
 * Reads cla_prefetch_config from settings once, at class initialization, into a constant, so later
 * setting changes do not reach this field.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.cla.experiments.captions.ClaPrefetchConfig;

public final class ClaPrefetchConfigHolder {
    public static final ClaPrefetchConfig prefetchConfig;

    static {
        ClaPrefetchConfig defaultConfig = new ClaPrefetchConfig(null, 0, 3, null);
        ClaPrefetchConfig storedConfig = (ClaPrefetchConfig) SettingsManager.getInstance().getValue("cla_prefetch_config", ClaPrefetchConfig.class, defaultConfig);
        // A null from settings falls back to the same default.
        prefetchConfig = storedConfig != null ? storedConfig : defaultConfig;
    }
}
