package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * Reads ec_mall_publish_show_identify_products through the static SettingsManager.getBoolean,
 * once, at class initialization.
 */
public final class EcMallPublishShowIdentifyProducts {
    public final static boolean enabled;

    static {
        boolean enabled1 = EcMallPublishShowIdentifyProducts.enabled;
        // Calling getClass() on a null from getInstance() throws NullPointerException, which
        // aborts class initialization before the boolean is read.
        SettingsManager.getInstance().getClass();
        enabled = SettingsManager.getBoolean("ec_mall_publish_show_identify_products", false);
    }
}
