/*
 * Supplies the ad landing-page privacy-policy model from the settings store under
 * "ad_iab_privacy_policy_config", with a built-in default used as the fallback.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ad.settings.AdLandingPagePrivacyPolicyConfigModel;

public final class AdPrivacyPolicyConfigHolder {
    /**
     * Default model: a TRUE flag followed by three policy page addresses; it is both the fallback
     * argument to the lookup and the result when the lookup yields null.
     */
    public static final AdLandingPagePrivacyPolicyConfigModel defaultConfig =
        new AdLandingPagePrivacyPolicyConfigModel(
            Boolean.TRUE,
            "https://www.videoapp.example/legal/page/eea/privacy-policy/en",
            "https://www.videoapp.example/legal/privacy-policy",
            "https://www.videoapp.example/legal/page/us/privacy-policy/en");

    public static AdLandingPagePrivacyPolicyConfigModel getPrivacyPolicyConfig() {
        SettingsManager manager = SettingsManager.getInstance();
        AdLandingPagePrivacyPolicyConfigModel fallback = defaultConfig;
        Object config =
            manager.getValue("ad_iab_privacy_policy_config", AdLandingPagePrivacyPolicyConfigModel.class, fallback);
        // A null result is replaced with the default, so the cast below returns a model object
        // rather than null.
        if (config == null) {
            config = fallback;
        }
        return (AdLandingPagePrivacyPolicyConfigModel) config;
    }
}
