/*
 * Matches a search card whose own aweme equals the given one. match forwards to matchFeed,
 * ignoring the cursor, and a hit returns the DefaultPreloadPolicy tag while a miss returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

/**
 * 卡片的 aweme 与给定 aweme 相同时返回 [DefaultPreloadPolicy]，否则返回 null。
 */
class FeedAwemeMatcher<T : IncrementalIdSource> : AwemeMatcher {
    override fun match(feed: SearchMixFeed, item: Aweme?, source: FeedItemCursor?): AggregatedTag? {
        return matchFeed(feed, item)
    }

    companion object {
        @JvmField
        val INSTANCE = FeedAwemeMatcher<IncrementalIdSource>()

        @JvmStatic
        fun matchFeed(sd: IncrementalIdSource, item: Aweme?): AggregatedTag? {
            // Throws if sd is not a SearchFeedItem. With a null item, a card whose aweme is also
            // null counts as a match.
            return if ((sd as SearchFeedItem).aweme == item) {
                DefaultPreloadPolicy
            } else {
                null
            }
        }
    }
}
