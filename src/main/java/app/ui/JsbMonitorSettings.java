/*
 * Reads the bridge monitor configuration from SettingsManager with a disabled default, and exposes
 * its enable flag lazily through a JsbMonitorEnabled supplier.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.pumbaa.hybrid.rasp.api.BridgeConfig;

import java.util.ArrayList;

public final class JsbMonitorSettings {
    public static final JsbMonitorSettings INSTANCE = new JsbMonitorSettings();
    
    /**
     * Declared before enabled, so it is already set when JsbMonitorEnabled reads it; getConfig may
     * return this very shared instance, lists included.
     */
    public static final BridgeConfig defaultConfig = new BridgeConfig(
        false, false,
        new ArrayList<>(), new ArrayList<>()
    );
    public static final Lazy2<Boolean> enabled = LazyFactory2.kNone(new JsbMonitorEnabled());
    
    public static BridgeConfig getConfig() {
        SettingsManager settings = SettingsManager.LIZLLL();
        BridgeConfig config = (BridgeConfig) settings.LJIIIIZZ("hybrid_security_jsb_monitor_settings", BridgeConfig.class, defaultConfig);
        if (config != null) {
            return config;
        }
        return defaultConfig;
    }
}
