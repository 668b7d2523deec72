/*
 * Fixes at class initialization the boolean returned for
 * ls_poi_claim_business_component_show_config, with true passed as second argument.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class LsPoiClaimBusinessComponentShowConfig {
    public static final boolean lsPoiClaimBusinessComponentShowConfig;

    static {
        lsPoiClaimBusinessComponentShowConfig =
                SettingsManager.LIZLLL().LIZ("ls_poi_claim_business_component_show_config", true);
    }
}
