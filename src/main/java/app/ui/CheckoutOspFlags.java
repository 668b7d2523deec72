/*
 * Loads three boolean checkout flags once, when the class loads, from the
 * ecom_cart_decoupling_config setting. getOspFlag maps a checkout type string to one of them, or
 * to null for any unknown key.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.AddToCartConfig;

public final class CheckoutOspFlags {
    public static final boolean normalCheckoutOsp;
    public static final boolean expressOsp;
    public static final boolean combinedSkuOsp;
    static {
        boolean normalOsp = CheckoutOspFlags.normalCheckoutOsp;
        Object fallback = new AddToCartConfig(false, false, false);
        SettingsManager2 manager = SettingsManager2.getPrimaryProvider();
        AddToCartConfig config = (AddToCartConfig) manager.getConfig(AddToCartConfig.class, (AddToCartConfig) fallback, "ecom_cart_decoupling_config", true);
        // A null result from getConfig falls back to the all-false default, so the three reads
        // below never touch null.
        fallback = config == null ? fallback : config;
        normalCheckoutOsp = ((AddToCartConfig) fallback).normalOsp;
        expressOsp = ((AddToCartConfig) fallback).expressOsp;
        combinedSkuOsp = ((AddToCartConfig) fallback).combinedSkuOsp;
    }

    public static Boolean getOspFlag(String str) {
        String key = str;
        // str must be non-null because hashCode is called on it. Each case then confirms the match
        // with equals, since different strings can share a hash.
        int hash = key.hashCode();
        switch (hash) {
            case -873811136: return key.equals("one_step_checkout") ? Boolean.valueOf(combinedSkuOsp) : null;
            case -526353214: return key.equals("7_split_express_checkout") ? Boolean.valueOf(expressOsp) : null;
            case -485337698: return key.equals("normal_checkout") ? Boolean.valueOf(normalCheckoutOsp) : null;
            default: return null;
        }
    }
}
