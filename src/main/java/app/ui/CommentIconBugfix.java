package app.ui;

public final class CommentIconBugfix {
    /**
     * Stores a DeferredValue2 built from the fetcher rather than a plain int.
     */
    public static final DeferredValue2 value = LazyFactory2.create(new CommentIconBugfixFetcher());
}
