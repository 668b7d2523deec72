/*
 * Holds one lookup from a feed id string to its search feed, kept in insertion order.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FeedIdMap {
    /**
     * Putting an existing key again replaces the feed but keeps the key's first position.
     */
    public final Map<String, SearchMixFeed> feedById = new LinkedHashMap<>();
}
