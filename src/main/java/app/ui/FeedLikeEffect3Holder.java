/*
 * Exposes feed_like_effect3 as an int and tests single bits of it.
 */
package app.ui;

    public final class FeedLikeEffect3Holder {
        public static final DeferredValue2 feedLikeEffect3;

        static {
            feedLikeEffect3 = LazyFactory2.lazy(new FeedLikeEffect3Flag());
        }

        public static int getFeedLikeEffect3() {
            return ((Number) feedLikeEffect3.getValue()).intValue();
        }

        public static final boolean isFeedLikeEffect3Flag8Set() {
            int likeEffect3 = getFeedLikeEffect3();
            // Checks the bit with value 8: 10 (binary 1010) gives true, while 2 or 7 give false.
            return (likeEffect3 & 8) == 8;
        }
    }
