/*
 * Supplies the ec_jsb_opt settings object, fetched on each call from the primary settings provider
 * with a shared default instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ab.EcomJsbOptConfigData;

public final class EcJsbOptConfig {

    public static final EcomJsbOptConfigData defaultConfig = new EcomJsbOptConfigData(false, false,  null, null, null, null, null,127, null);

    // Reads the setting, falling back to the default when it is absent.
    public static final EcomJsbOptConfigData getConfig() {
        SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
        EcomJsbOptConfigData defaultChannel = defaultConfig;
        // The cast is checked at run time, so if the provider returns another type, a
        // ClassCastException is thrown here instead of the default being used.
        EcomJsbOptConfigData config  = (EcomJsbOptConfigData) settings.getSettingValue(EcomJsbOptConfigData.class,defaultChannel, "ec_jsb_opt",true);

        if (config == null) {
            return defaultChannel;
        }

        return config;
    }
}
