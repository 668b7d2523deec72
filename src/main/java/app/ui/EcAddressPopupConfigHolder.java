/*
 * Looks up the address popup configuration from settings under its key on each call, falling back
 * to a static default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcEuConfigurationModel;

public final class EcAddressPopupConfigHolder {
    public static final EcEuConfigurationModel addressPopupConfig = new EcEuConfigurationModel(false, 0);

    public static final EcEuConfigurationModel getAddressPopupConfig() {
        EcEuConfigurationModel config = (EcEuConfigurationModel) SettingsManager.LIZLLL().LJIIIIZZ("ec_address_popup_config", EcEuConfigurationModel.class, addressPopupConfig);
        // A null lookup result returns the shared default instance instead, so the method never
        // returns null.
        return config == null ? addressPopupConfig : config;
    }
}
