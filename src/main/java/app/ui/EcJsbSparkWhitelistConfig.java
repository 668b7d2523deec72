/*
 * Supplies the ecom_jsb_spark_whitelist channels setting from the primary settings provider, with
 * a shared default built once at class load.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.jsb.threadopt.EcJsbSparkChannels;

public final class EcJsbSparkWhitelistConfig {

    public static final EcJsbSparkChannels defaultChannels;

    static {
        defaultChannels = new EcJsbSparkChannels(false, null, null, null, 15, null);
    }

    // Reads the setting, falling back to the default when it is absent.
    public static final EcJsbSparkChannels getChannels() {
        SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
        EcJsbSparkChannels defaultChannel = defaultChannels;
        // The same default is both handed to the provider and returned on null, and it is set in
        // the static block, so getChannels never returns null.
        EcJsbSparkChannels channels  = (EcJsbSparkChannels) settings.getSettingValue(EcJsbSparkChannels.class,defaultChannel, "ecom_jsb_spark_whitelist",true);

        if (channels == null) {
            return defaultChannel;
        }

        return channels;
    }
}
