/*
 * Reads the promotion container config from settings under a fixed key, handing back
 * DEFAULT_CONFIG on null or on any exception.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.framework.settings.PromotionContainerConfig;

public final class PromotionContainerConfigProvider {
    /**
     * One shared default instance, returned on every fallback path.
     */
    public static final PromotionContainerConfig DEFAULT_CONFIG = new PromotionContainerConfig(true, 2000L, 4000L, 30000L, Integer.MAX_VALUE);

    // Falls back to the default config when the setting is missing or cannot be read
    public static final PromotionContainerConfig getConfig() {
        PromotionContainerConfig config;
        try {
            config = (PromotionContainerConfig) SettingsManager.getInstance().getValue("ttec_live_promotion_container_config", PromotionContainerConfig.class, DEFAULT_CONFIG);
            // Covers getValue returning null even though a default was passed.
            if (config == null) {
                config = DEFAULT_CONFIG;
            }
        } catch (Exception unused) {
            config = DEFAULT_CONFIG;
        }
        return config;
    }
}
