/*
 * Supplier that reads the bridge config under hybrid_security_jsb_monitor_settings, falling back
 * to JsbMonitorSettings.defaultConfig, and yields its enable flag.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.pumbaa.hybrid.rasp.api.BridgeConfig;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class JsbMonitorEnabled extends _0mlQ implements Function0<Boolean> {

    public JsbMonitorEnabled() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        SettingsManager settings = SettingsManager.LIZLLL();
        BridgeConfig config = (BridgeConfig) settings.LJIIIIZZ("hybrid_security_jsb_monitor_settings", BridgeConfig.class, JsbMonitorSettings.defaultConfig);
        // A null config yields false, the same as the default's flag.
        return config != null ? config.enable : false;
    }
}
