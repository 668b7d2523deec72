/*
 * Receives a SearchMixFeed through two callbacks; CustomContentCardHolder calls onFeedPrimary for
 * fake-nullify cards.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

public interface MixFeedListener {
    void onFeedPrimary(SearchMixFeed data);

    void onFeedSecondary(SearchMixFeed data);
}
