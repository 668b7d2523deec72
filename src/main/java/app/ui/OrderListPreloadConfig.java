/*
 * Reads the order-list preload setting under the key ecom_order_list_preload_opt and returns its
 * region. The shared default config is used when the provider returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOrderListPreLoadOptConfig;

public final class OrderListPreloadConfig {

    public static final OrderListPreloadConfig INSTANCE = new OrderListPreloadConfig();
    public static final EcomOrderListPreLoadOptConfig defaultConfig = new EcomOrderListPreLoadOptConfig(null);

    public static String getRegion() {
        EcomOrderListPreLoadOptConfig config = (EcomOrderListPreLoadOptConfig) SettingsProvider.getPrimaryProvider().getValue(
                EcomOrderListPreLoadOptConfig.class, defaultConfig, "ecom_order_list_preload_opt", true);
        // The null check keeps the field read from throwing when the provider returns no config.
        return (config != null ? config : defaultConfig).region;
    }
}
