/*
 * Reads the boolean setting that enables the series purchase panel, with false as the default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PurchasePanelSettings {
    public static final boolean isPurchasePanelEnabled() {
        SettingsManager.getInstance().getClass();
        return SettingsManager.getBooleanValue("marketplace_purchase_panel_for_series", false);
    }
}
