/*
 * Returns the boolean setting following_hvr_data_fetch_enable through getBooleanWithLimit, with 2
 * before the key; FollowingHvrDataFetchGate unboxes the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class FollowingHvrDataFetchEnableFlag extends LambdaBase implements Function0 {
        public FollowingHvrDataFetchEnableFlag() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return SettingsProvider.getPrimaryProvider().getBooleanWithLimit(
                31744, 2, "following_hvr_data_fetch_enable", true, false);
        }
    }
