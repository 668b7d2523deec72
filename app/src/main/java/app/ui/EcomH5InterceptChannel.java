/*
 * Reads the string setting ecom_h5_intercept_channel once at class load; getClass() throws
 * NullPointerException only if getInstance() returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class EcomH5InterceptChannel {

    static {
        SettingsManager.getInstance().getClass();
        channel = SettingsManager.getString("ecom_h5_intercept_channel", "");
    }

    public static final String channel;
}
