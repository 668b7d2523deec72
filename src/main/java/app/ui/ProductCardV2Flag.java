/*
 * Reads the pin product card setting on every call and returns its enable flag. A disabled default
 * config is used when the read yields null or throws an Exception.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.settings.ProductCardV2Config;

public final class ProductCardV2Flag {
    public static final ProductCardV2Config defaultConfig = new ProductCardV2Config(false);

    public static boolean isPinProductCardV2Enabled() {
        ProductCardV2Config config;
        try {
            SettingsManager2 gson = SettingsManager2.getPrimaryProvider();
            Class<ProductCardV2Config> type = ProductCardV2Config.class;
            ProductCardV2Config fallback = defaultConfig;
            Object result = gson.getModel(type, fallback, "ttec_pin_prodcut_card_v2", true);
            if (result != null) {
                config = (ProductCardV2Config) result;
            } else {
                config = fallback;
            }
        } catch (Exception e) {
            config = defaultConfig;
        }
        return config.enable;
    }
}
