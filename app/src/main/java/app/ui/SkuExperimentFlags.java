/*
 * Reads the integer setting ecom_sku_skc_unified at class load into two final flags: any positive
 * value sets isSkcUnified, and a value of exactly 2 also sets isSkcUnifiedExact.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class SkuExperimentFlags {
    public static final boolean isSkcUnified;
    public static final boolean isSkcUnifiedExact;

    static {
        boolean exact = false;
        isSkcUnified = SettingsManager.getPrimaryProvider().getIntValue(31744, 0, "ecom_sku_skc_unified", true) > 0;
        // With the default 0 both flags stay false, and a value of 1 sets only isSkcUnified.
        if(SettingsManager.getPrimaryProvider().getIntValue(31744, 0, "ecom_sku_skc_unified", true) == 2) {
            exact = true;
        }
        isSkcUnifiedExact = exact;
    }
}
