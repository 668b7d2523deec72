/*
 * Returns the int setting golden_house_fetch_after_loadmore from the primary provider, boxed as
 * Integer, passing -1 before the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class GoldenHouseFetchAfterLoadmoreFlag extends LambdaBase implements Function0 {
        public GoldenHouseFetchAfterLoadmoreFlag() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return SettingsProvider.getPrimaryProvider().getInt(
                31744, -1, "golden_house_fetch_after_loadmore", true);
        }
    }
