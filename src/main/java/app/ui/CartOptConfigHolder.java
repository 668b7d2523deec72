/*
 * Reads the OptConfigV2 stored under the pdp_add_cart_optimize_v2 key from the primary settings
 * provider on every call, falling back to an all-false default. Each flag getter fetches the
 * config again.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.OptConfigV2;

public final class CartOptConfigHolder {
    public static final OptConfigV2 defaultConfig = new OptConfigV2(false, false, false, false);

    public static boolean isAddCartNoConnectTipsEnabled() {
        return getConfig().addCartNoConnectTips;
    }

    public static OptConfigV2 getConfig() {
        Object value = SettingsManager2.getPrimaryProvider().getValue(OptConfigV2.class, defaultConfig, "pdp_add_cart_optimize_v2", true);
        // A null from the provider yields the default, so getConfig never returns null.
        if (value != null) {
            return (OptConfigV2) value;
        }
        return defaultConfig;
    }

    public static boolean isUpdateCartEntryOptEnabled() {
        return getConfig().updateCartEntryOpt;
    }
}
