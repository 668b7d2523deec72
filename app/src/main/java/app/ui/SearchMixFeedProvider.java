/*
 * Contract for any object that can hand out its SearchMixFeed model.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

public interface SearchMixFeedProvider {
    SearchMixFeed getMixFeed();
}
