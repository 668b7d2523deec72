/*
 * Reads the series_purchase_block boolean from SettingsManager on each call; the result of
 * getInstance is discarded before the static lookup.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PurchaseBlockSettings {
    public static boolean isPurchaseBlocked() {
        SettingsManager.getInstance();
        return SettingsManager.getBooleanValue("series_purchase_block", false);
    }
}
