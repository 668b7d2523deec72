/*
 * Holds a prefetch config resolved once at class load from settings, falling back to a built-in
 * default.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ab.EcomLynxNativePrefetchConfigData;

public final class EcomLynxPrefetchConfigHolder2 {
    public static final EcomLynxNativePrefetchConfigData prefetchConfig;

    static {
        // The default turns both flags on and lists five channel API paths.
        EcomLynxNativePrefetchConfigData ecomLynxNativePrefetchConfigData = new EcomLynxNativePrefetchConfigData(true, ListUtils16.toList(new String[]{"/api/v1/mall/western/channel/deal/mall/get", "/api/v1/mall/western/channel/premium/mall/get", "/api/v1/mall/western/channel/brand_exclusive/get", "/api/v1/mall/western/channel/common/get", "/api/v1/mall/western/channel/brand_exclusive_landing/get"}), true);
        Object value = SettingsManager2.getPrimaryProvider().getValue(EcomLynxNativePrefetchConfigData.class, ecomLynxNativePrefetchConfigData, "ec_lynx_native_prefetch", true);
        // A null settings value falls back to the default, so prefetchConfig is never null.
        prefetchConfig = (EcomLynxNativePrefetchConfigData) (value != null ? value : ecomLynxNativePrefetchConfigData);
    }
}
