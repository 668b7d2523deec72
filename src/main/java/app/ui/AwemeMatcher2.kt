/*
 * Returns the DefaultPreloadPolicy tag when the feed's aweme equals the given aweme, else null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

object AwemeMatcher2 : AwemeMatcher {
    @Suppress("SENSELESS_COMPARISON")
    override fun match(feed: SearchMixFeed, aweme: Aweme, lu: FeedItemCursor): AggregatedTag? {
        // Throws ClassCastException for any other feed type.
        val g: SearchFeedItem = feed as SearchFeedItem
        val te = DefaultPreloadPolicy
        return if (g.aweme != aweme) null else te
    }
}
