/*
 * Holds the promotions image preload configuration, read once from the settings key when the class
 * initializes, with a built-in default.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.image.resource.EcOperationResourceData;

public final class PromotionsImagePreloadConfig {
    public static final EcOperationResourceData config;

    static {
        EcOperationResourceData defaultConfig = new EcOperationResourceData(0, 720, 2, 0, 0, 0);
        EcOperationResourceData value = (EcOperationResourceData) SettingsManager2.getPrimaryProvider()
                .getValue(EcOperationResourceData.class, defaultConfig, "ecom_promotions_image_preload_config", true);
        // A null lookup result falls back to the default built above, so once initialization
        // succeeds, config is never null.
        config = value != null ? value : defaultConfig;
    }

    public PromotionsImagePreloadConfig() {
    }
}
