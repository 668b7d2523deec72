package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CommentIconBugfix {
    /**
     * Stores a Lazy built from the fetcher rather than a plain int.
     */
    public static final Lazy value = LazyKt.lazy(new CommentIconBugfixFetcher());
}
