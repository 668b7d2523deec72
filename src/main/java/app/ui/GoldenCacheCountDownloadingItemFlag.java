/*
 * Turns the int setting golden_cache_count_downloading_item into a boolean that is true only when
 * the setting equals 1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class GoldenCacheCountDownloadingItemFlag extends LambdaBase implements Function0 {
        public GoldenCacheCountDownloadingItemFlag() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Integer valueOf = Integer.valueOf(
                SettingsProvider.getPrimaryProvider().getInt(
                    31744, 0, "golden_cache_count_downloading_item", true));
            // The Integer compared with 1 is unboxed, so 2 or 0 give false.
            return valueOf == 1;
        }
    }
