/*
 * Pairs a lazy raw page-selected experiment string with a lazy set that the list loader parses
 * from it.
 */
package app.ui;

public final class FeedPageSelectedListHolder {

    public static final LazyValue pageSelectedListLazy =
            LazyFactory.createLazy(new FeedPageSelectedExpLoader());

    public static final LazyValue pageSelectedListLoaderLazy =
            LazyFactory.createLazy(new FeedPageSelectedListLoader());
}
