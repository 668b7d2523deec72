/*
 * Reads the product-add button config from the settings store under a fixed key. If the store
 * returns null, it falls back to a built-in default config.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.settings.EcProductAddConfig;

public final class EcProductAddConfigProvider {

    /**
     * These defaults are passed to the settings lookup as its fallback and are also returned when
     * the lookup yields null.
     */
    public static final EcProductAddConfig defaultConfig = new EcProductAddConfig(false,7,7,10,30);

    public static final EcProductAddConfig getConfig() {
        SettingsManager manager = SettingsManager.getInstance();
        Class<EcProductAddConfig> cls = EcProductAddConfig.class;
        EcProductAddConfig fallbackConfig = defaultConfig;

        EcProductAddConfig ecProductAddConfig = (EcProductAddConfig) manager.getValue("ec_anchor_show_add_product_bottom_button_config", cls, fallbackConfig);
        if (ecProductAddConfig != null) {
            return ecProductAddConfig;
        } else {
            return defaultConfig;
        }
    }

}
