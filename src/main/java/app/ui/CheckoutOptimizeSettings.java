/*
 * Answers whether payment optimization is enabled for checkout, querying the primary provider on
 * every call and falling back to a default config built with three false arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.OptimizeCheckoutConfig;

public final class CheckoutOptimizeSettings {

    public static final OptimizeCheckoutConfig optimizeCheckoutConfig = new OptimizeCheckoutConfig(false, false, false);

    public static boolean isPayOptimizeEnabled() {
        OptimizeCheckoutConfig config = AbConfigProvider.getPrimaryProvider()
                .getConfig(OptimizeCheckoutConfig.class, optimizeCheckoutConfig, "ecom_optimize_checkout_process_sea", true);
        // A null from the provider is replaced by that default, so the method never dereferences
        // null here.
        if (config == null) {
            config = optimizeCheckoutConfig;
        }
        return config.enablePayOptimize;
    }
}
