/*
 * Holds the downloading-item count boolean in a DeferredValue2 built from
 * GoldenCacheCountDownloadingItemFlag.
 */
package app.ui;

    public final class GoldenCacheCountDownloadingItemHolder {
        public static final DeferredValue2 goldenCacheCountDownloadingItem;

        static {
            goldenCacheCountDownloadingItem = LazyFactory2.lazy(new GoldenCacheCountDownloadingItemFlag());
        }

    }
