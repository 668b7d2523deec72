/*
 * Supplies adapt-size config that is read once, when the class initializes, from the settings key
 * "ecom_image_adapt_size_config_ext". If the lookup yields null, a default instance is used
 * instead.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.image.adapt.EcomImageAdaptSizeConfigData;

public final class AdaptSizeConfigExt extends AdaptSizeConfigProvider {
    public final static AdaptSizeConfigExt INSTANCE = new AdaptSizeConfigExt();
    public static final EcomImageAdaptSizeConfigData adaptData;

    static {
        // Built first so it serves both as the default handed to getConfig and as the fallback
        // when that returns null.
        EcomImageAdaptSizeConfigData configData = new EcomImageAdaptSizeConfigData(null, null, 3, null);
        EcomImageAdaptSizeConfigData configData2 = (EcomImageAdaptSizeConfigData) SettingsManager2.getPrimaryProvider().getConfig(EcomImageAdaptSizeConfigData.class, configData, "ecom_image_adapt_size_config_ext", true);
        if (configData2 != null) {
            configData = configData2;
        }
        adaptData = configData;
    }

    @Override
    public final EcomImageAdaptSizeConfigData getConfigData() {
        return adaptData;
    }
}
