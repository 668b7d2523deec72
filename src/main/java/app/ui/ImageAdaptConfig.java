/*
 * Loads the global image adapt-size settings once, in the static initializer, and falls back to a
 * freshly built default bean when the settings provider returns null, so adaptSizeConfig is never
 * null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.image.adapt.EcomImageAdaptSizeGlobalBean;

public final class ImageAdaptConfig {
    public static final EcomImageAdaptSizeGlobalBean adaptSizeConfig;
    public static final boolean noCacheEnabled;

    static {
        Object ignored = ImageAdaptConfig.adaptSizeConfig;
        EcomImageAdaptSizeGlobalBean defaultConfig = new EcomImageAdaptSizeGlobalBean();
        EcomImageAdaptSizeGlobalBean settingValue = (EcomImageAdaptSizeGlobalBean) SettingsCenter.getPrimaryProvider().getSettingValue(EcomImageAdaptSizeGlobalBean.class, defaultConfig, "ecom_image_adapt_size_global", true);
        adaptSizeConfig = settingValue != null ? settingValue : defaultConfig;
        // noCacheEnabled is a primitive copy taken at class load, so later changes to the bean's
        // field do not reach it.
        noCacheEnabled = adaptSizeConfig.noCache;
    }
}
