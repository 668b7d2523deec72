/*
 * Reads the preview performance collection config from the primary settings provider, passing
 * DEFAULT_CONFIG as the fallback and returning it again when the lookup yields null.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.PreviewPerformanceConfig;

public final class PerformanceConfigHolder {

    public static final PreviewPerformanceConfig DEFAULT_CONFIG = new PreviewPerformanceConfig();

    public static PreviewPerformanceConfig getConfig() {
        PreviewPerformanceConfig config = (PreviewPerformanceConfig) SettingsManager2.getPrimaryProvider().get(PreviewPerformanceConfig.class, DEFAULT_CONFIG, "live_preview_performance_collect_config", true);
        if (config != null) {
            return config;
        }
        return DEFAULT_CONFIG;
    }
}
