/*
 * Declares a single call that returns search mix feeds for a keyword, with an intentOnly flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.List;

public interface SearchFeedSource {
    List<SearchMixFeed> loadFeeds(String keyword, boolean intentOnly);
}
