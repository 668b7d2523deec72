/*
 * Reads the common bottom-button setting, with a fallback when it is absent, and looks up per-key
 * button configs.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.settings.EcButtonConfig;
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.settings.EcButtonConfigSetting;

import java.util.Map;

public final class EcButtonConfigProvider {
    
    public static final EcButtonConfigSetting defaultConfig;

    static {
        defaultConfig = new EcButtonConfigSetting(null, null);
    }

    public static final EcButtonConfigSetting getConfigSetting() {
        EcButtonConfigSetting ecButtonConfigSetting = (EcButtonConfigSetting) SettingsManager.getInstance().getValue("ec_anchor_common_bottom_button_config", EcButtonConfigSetting.class, defaultConfig);
        // Treats a null result the same as a missing setting, so the returned object is never
        // null.
        return ecButtonConfigSetting == null ? defaultConfig : ecButtonConfigSetting;
    }

    /**
     * Returns null when the setting has no config map or the key is absent.
     */
    public static EcButtonConfig getConfigByKey(String str) {
        Map<String, EcButtonConfig> map = getConfigSetting().configs;
        if (map != null) {
            return map.get(str);
        }
        return null;
    }
}
