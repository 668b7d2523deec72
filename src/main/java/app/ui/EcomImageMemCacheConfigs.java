/*
 * Resolves the ecom_image_disable_memory_cache_exp setting once, at class initialisation, into
 * config; a null lookup falls back to the default built in the same block, so config is never
 * null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.image.EcomImgDisableMemCacheData;

public final class EcomImageMemCacheConfigs {
    public static final EcomImgDisableMemCacheData config;

    static {
        EcomImgDisableMemCacheData defaultConfig = new EcomImgDisableMemCacheData(false, null, 3, null);
        EcomImgDisableMemCacheData loaded = (EcomImgDisableMemCacheData) SettingsManager2.getPrimaryProvider().getValue(EcomImgDisableMemCacheData.class, defaultConfig, "ecom_image_disable_memory_cache_exp", true);
        if (loaded == null) {
            loaded = defaultConfig;
        }
        config = loaded;
    }
}
