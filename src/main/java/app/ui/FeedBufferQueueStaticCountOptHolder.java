/*
 * Holds the buffer queue static count setting in a DeferredValue2 built from
 * FeedBufferQueueStaticCountOptFlag.
 */
package app.ui;

    public final class FeedBufferQueueStaticCountOptHolder {
        public static final DeferredValue2 feedBufferQueueStaticCountOpt;

        static {
            feedBufferQueueStaticCountOpt = LazyFactory2.lazy(new FeedBufferQueueStaticCountOptFlag());
        }

    }
