/*
 * Holds the drop-reason expand boolean in a DeferredValue2 built from FeedDropReasonExpandFlag.
 */
package app.ui;

    public final class FeedDropReasonExpandHolder {
        public static final DeferredValue2 feedDropReasonExpand;

        static {
            feedDropReasonExpand = LazyFactory2.lazy(new FeedDropReasonExpandFlag());
        }

    }
