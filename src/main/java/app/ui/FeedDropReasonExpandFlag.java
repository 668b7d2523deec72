/*
 * Turns the int setting feed_drop_reason_expand into a boolean that is true only for 1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class FeedDropReasonExpandFlag extends LambdaBase implements Function0 {
        public FeedDropReasonExpandFlag() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Integer valueOf = Integer.valueOf(
                SettingsProvider.getPrimaryProvider().getIntWithLimit(
                    31744, 0, 2, "feed_drop_reason_expand", true));
            // Comparing an Integer with an int unboxes it, so this compares numbers: 1 gives true,
            // while 0 or 2 give false.
            return valueOf == 1;
        }
    }
