/*
 * Tests the given Aweme against the last element of the multi-ad card's aweme list. match
 * delegates to matchFeed without using the cursor, and returns DefaultPreloadPolicy when equal,
 * otherwise null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.SearchMixFeedBase
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

/**
 * 多广告卡片的 aweme 列表取出的 aweme 与给定 aweme 相同时返回 [DefaultPreloadPolicy]。
 */
class MultiAdCardMatcher<T : IncrementalIdSource> : AwemeMatcher {
    override fun match(feed: SearchMixFeed, item: Aweme?, source: FeedItemCursor?): AggregatedTag? {
        return matchFeed(feed, item)
    }

    companion object {
        @JvmField
        val INSTANCE = MultiAdCardMatcher<IncrementalIdSource>()

        @JvmStatic
        fun matchFeed(sd: IncrementalIdSource, item: Aweme?): AggregatedTag? {
            // Throws ClassCastException unless sd is a SearchMixFeedBase.
            val awemeList = (sd as SearchMixFeedBase).multiAdCard?.awemeList
            val lastAweme = if (awemeList != null) (ListUtils.lastOrNull(awemeList)) else null
            // Only the last element counts: for [X, Y], item Y matches and X does not. A null item
            // matches when the card or list is absent.
            return if (lastAweme == item) DefaultPreloadPolicy else null
        }
    }
}
