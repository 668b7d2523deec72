/*
 * Returns the int setting feed_right_area_extend_ohr_exp from the primary provider, boxed as
 * Integer, passing 0 before the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class FeedRightAreaExtendOhrExp extends LambdaBase implements Function0 {
        public FeedRightAreaExtendOhrExp() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return SettingsProvider.getPrimaryProvider().getInt(
                31744, 0, "feed_right_area_extend_ohr_exp", true);
        }
    }
