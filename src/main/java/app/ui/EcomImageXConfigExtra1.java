/*
 * Exposes one EcomImageXConfigData, read once from the primary settings provider under
 * "ecom_imagex_config_extra1" during class initialisation; getConfigData returns that cached
 * object and never re-reads settings.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.image.EcomImageXConfigData;

public final class EcomImageXConfigExtra1 extends ImageConfigProvider {
    public static final EcomImageXConfigExtra1 INSTANCE;
    public static final EcomImageXConfigData config;

    @Override
    public EcomImageXConfigData getConfigData() {
        return config;
    }

    static {
        EcomImageXConfigExtra1 provider = new EcomImageXConfigExtra1();
        INSTANCE = provider;

        EcomImageXConfigData defaults = new EcomImageXConfigData(null, null, null, null, 15, null);
        Settings settings = SettingsManager2.getPrimaryProvider();
        EcomImageXConfigData configData =
                (EcomImageXConfigData) settings.getObject(EcomImageXConfigData.class, defaults, "ecom_imagex_config_extra1", true);
        // A null settings result falls back to the locally built defaults, so config is never
        // null.
        config = (configData != null) ? configData : defaults;
    }
}
