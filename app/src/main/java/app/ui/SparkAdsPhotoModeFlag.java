/*
 * Reads the boolean setting spark_ads_support_photo_mode once, passing false; getClass() throws
 * NullPointerException only if getInstance() returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class SparkAdsPhotoModeFlag {

    static {
        SettingsManager.getInstance().getClass();
        enabled = SettingsManager.getBoolean("spark_ads_support_photo_mode", false);
    }

    public static final boolean enabled;
}
