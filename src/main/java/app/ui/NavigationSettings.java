/*
 * Reads the navigation monitor configuration from SettingsManager under
 * hybrid_security_monitor_settings, defaulting to a config built with both flags false.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.pumbaa.hybrid.rasp.api.NavigationConfig;

public final class NavigationSettings {
    public static final NavigationSettings INSTANCE = new NavigationSettings();
    
    public static final NavigationConfig defaultConfig = new NavigationConfig(false, false);
    
    public static NavigationConfig getConfig() {
        SettingsManager settings = SettingsManager.LIZLLL();
        NavigationConfig config = (NavigationConfig) settings.LJIIIIZZ("hybrid_security_monitor_settings", NavigationConfig.class, defaultConfig);
        // getConfig never returns null: a null lookup falls back to the shared defaultConfig
        // instance.
        if (config != null) {
            return config;
        }
        return defaultConfig;
    }
}
