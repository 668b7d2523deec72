/*
 * Returns the int setting feed_landscape_type from the primary provider, boxed as Integer and read
 * again each time invoke() runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class FeedLandscapeTypeFlag extends LambdaBase implements Function0 {
        public FeedLandscapeTypeFlag() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return SettingsProvider.getPrimaryProvider().getInt(
                31744, 0, "feed_landscape_type", true);
        }
    }
