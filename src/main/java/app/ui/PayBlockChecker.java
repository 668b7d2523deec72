/*
 * Reports whether a feature is enabled. This requires both the ecom_order_refactor_fix setting and
 * PayBeforeRealOrderFlag to be true.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class PayBlockChecker {
    public static final int DEFAULT = 0;

    public static final boolean isEnabled() {
        // The setting defaults to true when it is absent, so the result then depends only on
        // PayBeforeRealOrderFlag.
        if (SettingsManager.getInstance().getBooleanValue("ecom_order_refactor_fix", true)) {
            if (PayBeforeRealOrderFlag.isEnabled()) {
                return true;
            }
        }
        return false;
    }
}
