/*
 * Pairs a lazy raw scroll-end experiment string with a lazy set that the list loader parses from
 * it.
 */
package app.ui;

public final class FeedEndComponentListHolder {

    public static final LazyValue featureListLazy =
            LazyFactory.createLazy(new FeedScrollEndExpLoader());

    public static final LazyValue endComponentListLazy =
            LazyFactory.createLazy(new FeedEndComponentListLoader());
}
