/*
 * Provides the performance-track configuration, read from the settings cache under its key with
 * defaultConfig as fallback.
 */
package app.ui;

import com.bytedance.pumbaa.base2.performance.PumbaaPerformanceTrackManager;

public final class PerfTrackConfigProvider {

    /**
     * Single shared instance used both as the cache fallback and when the cache returns null.
     */
    public static final PumbaaPerformanceTrackManager.PumbaaPerformanceTrackConfig defaultConfig =
            new PumbaaPerformanceTrackManager.PumbaaPerformanceTrackConfig(false, null, null, null, false);

    public static final PumbaaPerformanceTrackManager.PumbaaPerformanceTrackConfig getPerformanceTrackConfig() {
        PumbaaPerformanceTrackManager.PumbaaPerformanceTrackConfig config =
                (PumbaaPerformanceTrackManager.PumbaaPerformanceTrackConfig) SettingsCache.getValue(
                        PumbaaPerformanceTrackManager.PumbaaPerformanceTrackConfig.class,
                        "pns_pumbaa_performance_track", defaultConfig);
        // Guards against the cache returning null, so callers always receive a non-null config.
        if (config != null) {
            return config;
        }
        return defaultConfig;
    }
}
