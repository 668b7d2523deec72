/*
 * Same matching as AwemeMatcher2: a feed whose aweme equals the given aweme yields
 * DefaultPreloadPolicy, any other yields null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

object AwemeMatcherSecond : AwemeMatcher {
    @Suppress("SENSELESS_COMPARISON")
    override fun match(feed: SearchMixFeed, aweme: Aweme, lu: FeedItemCursor): AggregatedTag? {
        val g: SearchFeedItem = feed as SearchFeedItem
        val te = DefaultPreloadPolicy
        // Compares with equals, not identity.
        return if (g.aweme != aweme) null else te
    }
}
