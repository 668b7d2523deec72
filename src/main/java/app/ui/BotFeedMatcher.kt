/*
 * Matches an Aweme against the bot block of a search mix feed and tags bot-feed entries with their
 * index in the bot's list.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.searchFeedType
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

object BotFeedMatcher : AwemeMatcher<SearchMixFeed> {
    override fun match(sd: SearchMixFeed, aweme: Aweme, lu: FeedItemCursor): AggregatedTag? {
        val feed = sd as SearchMixFeed
        if (aweme.searchFeedType != "SearchBotFeed") return null
        val list = feed.bot.awemeList ?: return null
        // When no aid matches, indexOfFirst gives -1, and that -1 goes into ChildTask unchanged.
        val index = list.indexOfFirst { it.aid == aweme.aid }
        return ChildTask(position = index)
    }
}
