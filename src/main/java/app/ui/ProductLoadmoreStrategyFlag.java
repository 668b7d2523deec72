/*
 * Returns the int setting product_loadmore_strategy from the primary provider, boxed as Integer,
 * passing 0 before the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class ProductLoadmoreStrategyFlag extends LambdaBase implements Function0 {
        public ProductLoadmoreStrategyFlag() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return SettingsProvider.getPrimaryProvider().getInt(
                31744, 0, "product_loadmore_strategy", true);
        }
    }
