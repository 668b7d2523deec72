/*
 * Returns the int setting feed_like_effect3, passing 2 before the key; FeedLikeEffect3Holder reads
 * the result as a set of bits.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class FeedLikeEffect3Flag extends LambdaBase implements Function0 {
        public FeedLikeEffect3Flag() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return SettingsProvider.getPrimaryProvider().getInt(
                31744, 2, "feed_like_effect3", true);
        }
    }
