/*
 * Loads the global ImageX config bean once, at class initialization, from the settings key
 * "ecom_imagex_config_global". A freshly built bean serves as both the lookup's default and the
 * fallback when the lookup returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.image.EcomImageXConfigGlobalBean;

public final class EcomImageXConfigHolder {
    public static final EcomImageXConfigGlobalBean config;

    static {
        EcomImageXConfigGlobalBean globalBean = new EcomImageXConfigGlobalBean();
        EcomImageXConfigGlobalBean globalBean2 = (EcomImageXConfigGlobalBean) SettingsManager2.getPrimaryProvider().getConfig(EcomImageXConfigGlobalBean.class, globalBean, "ecom_imagex_config_global", true);
        if (globalBean2 != null) {
            globalBean = globalBean2;
        }
        config = globalBean;
    }
}
