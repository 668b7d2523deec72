package app.ui;

import kotlin.Lazy;

public final class CommentIconBugfix {
    /**
     * Stores a Lazy built from the fetcher rather than a plain int.
     */
    public static final Lazy value = LazyFactory2.create(new CommentIconBugfixFetcher());
}
