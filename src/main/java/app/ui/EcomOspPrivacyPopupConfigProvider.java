/*
 * Returns the "ecom_osp_privacy_popup_fallback_settings" config from SettingsManager, using
 * defaultConfig both as the lookup default and when the manager returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOspPrivacyPopupConfig;

public final class EcomOspPrivacyPopupConfigProvider {
    /**
     * Default built with its first three arguments true and the last one null.
     */
    public static final EcomOspPrivacyPopupConfig defaultConfig = new EcomOspPrivacyPopupConfig(true, true, true, null);

    public static final EcomOspPrivacyPopupConfig getConfig() {
        SettingsManager manager = SettingsManager.getInstance();
        Class<EcomOspPrivacyPopupConfig> clazz = EcomOspPrivacyPopupConfig.class;
        EcomOspPrivacyPopupConfig defaultValue = defaultConfig;
        EcomOspPrivacyPopupConfig setting = (EcomOspPrivacyPopupConfig) manager.getValue("ecom_osp_privacy_popup_fallback_settings", clazz, defaultValue);
        if (setting == null) {
            return defaultValue;
        }
        return setting;
    }
}
