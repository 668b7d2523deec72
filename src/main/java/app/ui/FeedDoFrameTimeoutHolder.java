/*
 * Pairs the deferred feed_doframe_timeout setting with a Long view derived from it.
 */
package app.ui;

public final class FeedDoFrameTimeoutHolder {
    public static final DeferredValue configLazy = LazyFactory.create(new FeedDoFrameTimeoutValue());
    public static final DeferredValue longLazy = LazyFactory.create(new FeedDoFrameTimeoutLong());
}
