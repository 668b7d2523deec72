/*
 * Tests whether an object is the very instance of the search feed captured at construction,
 * comparing identity hash codes instead of calling equals; removeFeed uses it to drop a feed from
 * the model list.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.function.Predicate;

public final class FeedIdentityPredicate<T> implements Predicate {
    public final SearchMixFeed feed;

    public FeedIdentityPredicate(SearchMixFeed searchMixFeed) {
        this.feed = searchMixFeed;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return System.identityHashCode(obj) == System.identityHashCode(this.feed);
    }
}
