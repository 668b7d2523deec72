/*
 * Reads the ecom_pdp_header_preload object setting from the primary settings provider, passing
 * DEFAULT as its fallback; both header image preload jobs use the result to choose between decoded
 * and disk preloading.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.PdpHeaderPreloadConfigData;

public final class PdpHeaderPreloadConfig {
    /**
     * Built once at class load and shared by every caller that gets the fallback.
     */
    public static final PdpHeaderPreloadConfigData DEFAULT = new PdpHeaderPreloadConfigData(0, 0, 0, 0, 100);

    // Falls back to the default config when the setting yields nothing.
    public static PdpHeaderPreloadConfigData getConfig() {
        SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
        PdpHeaderPreloadConfigData config = (PdpHeaderPreloadConfigData) settings.getObjectSetting(PdpHeaderPreloadConfigData.class, DEFAULT, "ecom_pdp_header_preload", true);
        if (config != null) {
            return config;
        }
        return DEFAULT;
    }
}
