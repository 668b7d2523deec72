/*
 * Reads the ecommerce region switch from the settings store and always returns a non-null object,
 * falling back to one shared default instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.region.EcommerceRegionData;

public final class EcommerceRegionConfig {
    public static final EcommerceRegionData defaultRegionData = new EcommerceRegionData();

    public static final EcommerceRegionData getRegionData() {
        try {
            EcommerceRegionData eCommerceRegionData = (EcommerceRegionData) SettingsStore.getInstance().getValue(EcommerceRegionData.class, defaultRegionData, "live_ecommerce_region_switch", true);
            // A null setting and any Exception both yield that same default instance.
            return eCommerceRegionData == null ? defaultRegionData : eCommerceRegionData;
        } catch (Exception e) {
            ExceptionMonitor.report(e, "EcommerceRegionConfig");
            return defaultRegionData;
        }
    }

}
