/*
 * Edits a list of search mix feeds: overwrite or insert at an index, with two extra feeds as
 * position anchors, remove one, or read the whole list.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.List;

public interface MixFeedListOps {
    void insertFeed(int i, SearchMixFeed searchMixFeed, SearchMixFeed searchMixFeed2, SearchMixFeed searchMixFeed3);

    void insertFeedAt(int i, int i2, SearchMixFeed searchMixFeed, SearchMixFeed searchMixFeed2, SearchMixFeed searchMixFeed3);

    List<SearchMixFeed> getFeeds();

    void removeFeed(SearchMixFeed searchMixFeed);
}
