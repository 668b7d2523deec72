/*
 * Reads the preload config from the settings store under the key minis_preload_config, falling
 * back to one shared default instance.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.minis.exp.MinisH5ResourceCacheConfig;
import com.ss.android.ugc.aweme.minis.exp.MinisPreDownloadConfig;
import com.ss.android.ugc.aweme.minis.exp.MinisPreloadConfig;
import com.ss.android.ugc.aweme.minis.exp.MinisPreloadPerformanceCheckerConfig;

public final class PreloadConfigProvider2 {
    /**
     * Built once when the class loads and returned by every call that falls back, so it is shared
     * rather than recreated.
     */
    public static final MinisPreloadConfig DEFAULT_CONFIG = new MinisPreloadConfig(500L, new MinisPreDownloadConfig(0, 0, null, null, 0L, 0, false, 127, null),
            new MinisH5ResourceCacheConfig(10, true, 72, 1, 20), 3,
            new MinisPreloadPerformanceCheckerConfig(null, 1, null));

    // Falls back to the default when the setting is absent
    public static final MinisPreloadConfig getPreloadConfig() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        MinisPreloadConfig minisPreloadConfig = DEFAULT_CONFIG;
        MinisPreloadConfig minisPreloadConfig2 = (MinisPreloadConfig) settingsManager.getValue("minis_preload_config", MinisPreloadConfig.class, minisPreloadConfig);
        // Also covers a settings lookup that returns null despite being given the default, so
        // callers never receive null.
        return minisPreloadConfig2 != null ? minisPreloadConfig2 : minisPreloadConfig;
    }
}
