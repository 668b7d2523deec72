/*
 * Holds the EcomImageXConfigData read from the primary settings under "ecom_imagex_config_ext_6"
 * when the class is initialised; getConfigData returns this cached object without further lookups.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.image.EcomImageXConfigData;

public final class EcomImageXConfigExt6 extends ImageConfigProvider {
    public static final EcomImageXConfigExt6 INSTANCE = new EcomImageXConfigExt6();
    public static final EcomImageXConfigData config;

    @Override
    public EcomImageXConfigData getConfigData() {
        return config;
    }

    static {
        EcomImageXConfigData defaults = new EcomImageXConfigData(null, null, null, null, 15, null);
        Settings settings = SettingsManager2.getPrimaryProvider();
        EcomImageXConfigData configData =
                (EcomImageXConfigData) settings.getObject(EcomImageXConfigData.class, defaults, "ecom_imagex_config_ext_6", true);
        // If settings yields null, the defaults built just above are kept, so config is never
        // null.
        config = (configData != null) ? configData : defaults;
    }
}
