/*
 * Holds the collect-count recovery experiment flag in a DeferredValue2 built from its flag.
 */
package app.ui;

    public final class FeedCollectNumRecoveryExpHolder {
        public static final DeferredValue2 feedCollectNumRecoveryExp;

        static {
            feedCollectNumRecoveryExp = LazyFactory2.lazy(new FeedCollectNumRecoveryExpFlag());
        }

    }
