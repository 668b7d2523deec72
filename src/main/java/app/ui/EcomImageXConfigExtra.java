/*
 * Exposes one EcomImageXConfigData, read once from the primary settings provider under
 * "ecom_imagex_config_extra" during class initialisation; getConfigData returns that cached object
 * and never re-reads settings.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.image.EcomImageXConfigData;

public final class EcomImageXConfigExtra extends ImageConfigProvider {
    public static final EcomImageXConfigExtra INSTANCE;
    public static final EcomImageXConfigData config;

    @Override
    public EcomImageXConfigData getConfigData() {
        return config;
    }

    static {
        EcomImageXConfigExtra provider = new EcomImageXConfigExtra();
        INSTANCE = provider;

        EcomImageXConfigData defaults = new EcomImageXConfigData(null, null, null, null, 15, null);
        Settings settings = SettingsManager2.getPrimaryProvider();
        EcomImageXConfigData configData =
                (EcomImageXConfigData) settings.getObject(EcomImageXConfigData.class, defaults, "ecom_imagex_config_extra", true);
        // A null settings result falls back to the locally built defaults, so config is never
        // null.
        config = (configData != null) ? configData : defaults;
    }
}
