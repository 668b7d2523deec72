/*
 * Reads ec_memory_control_config on each call and never returns null: a null lookup, or any
 * Exception thrown by the lookup or the cast, yields the shared defaultConfig.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.ab.MemoryControlConfig;

public final class MemoryControlConfigs {
    public static final MemoryControlConfig defaultConfig = new MemoryControlConfig(false, 0L, null, 7, null);

    public static MemoryControlConfig getConfig() {
        try {
            MemoryControlConfig memoryControlConfig = (MemoryControlConfig) SettingsManager.getInstance().getValue("ec_memory_control_config", MemoryControlConfig.class, defaultConfig);
            return memoryControlConfig == null ? defaultConfig : memoryControlConfig;
        } catch (Exception e) {
            return defaultConfig;
        }
    }
}
