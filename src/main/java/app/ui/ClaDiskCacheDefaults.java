/*
 * Reads the cla_disk_cache_config setting once, at class initialization, passing a default of
 * (false, 300). If the lookup returns null, that same default is kept, so diskCacheConfig is never
 * null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.cla.experiments.captions.ClaDiskCacheConfig;

public final class ClaDiskCacheDefaults {
    public static final ClaDiskCacheConfig diskCacheConfig;

    static {
        ClaDiskCacheConfig defaultConfig = new ClaDiskCacheConfig(false, 300);
        ClaDiskCacheConfig loaded = (ClaDiskCacheConfig) SettingsManager.LIZLLL().LJIIIIZZ("cla_disk_cache_config", ClaDiskCacheConfig.class, defaultConfig);
        diskCacheConfig = loaded != null ? loaded : defaultConfig;
    }
}
