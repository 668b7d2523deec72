/*
 * Loads the PDP entry network config once at class load from the primary experiment provider,
 * passing a default instance built from nulls, zeros and false.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.PDPNetworkControlConfig;

public final class PdpNetworkConfigHolder {
    public static final PDPNetworkControlConfig pdpNetworkConfig;

    static {
        PDPNetworkControlConfig fallback = new PDPNetworkControlConfig(
                null,
                null,
                0,
                0,
                false,
                31,
                null
        );
        // The result is assigned as returned, with no null check, so the default reaches the field
        // only if the provider itself returns it.
        pdpNetworkConfig = (PDPNetworkControlConfig) ExperimentSettings
                .getPrimaryProvider()
                .getConfig(PDPNetworkControlConfig.class, fallback, "pdp_entry_network_black_list", true);
    }
}
