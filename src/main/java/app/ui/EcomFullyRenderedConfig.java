/*
 * Loads one config object in the static initializer from the primary settings provider, passing in
 * a locally built default.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ab.EcomFullyRenderedConfigData;

public final class EcomFullyRenderedConfig {
    public static final EcomFullyRenderedConfigData config;

    static {
        Object existing = EcomFullyRenderedConfig.config;
        EcomFullyRenderedConfigData defaultData = new EcomFullyRenderedConfigData(false, null, null, null, 15, null);
        EcomFullyRenderedConfigData settingData = (EcomFullyRenderedConfigData) SettingsManager2.getPrimaryProvider().getObject(EcomFullyRenderedConfigData.class, defaultData, "ec_page_fully_rendered_config", true);
        // A null result from the provider is replaced by that same default, so config is never
        // null.
        config = settingData != null ? settingData : defaultData;
    }
}
