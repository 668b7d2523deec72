package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

/**
 * matches picks a feed, and addTo then registers that feed's listener.
 */
public interface FeedMatcher {
    void addTo(ListenerHolder listenerHolder, SearchMixFeed searchMixFeed);

    boolean matches(SearchMixFeed searchMixFeed);
}
