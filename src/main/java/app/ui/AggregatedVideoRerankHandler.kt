/*
 * Tags a search feed item as a child task when feed type 41 pairs with the aweme's music creation
 * aggregated type, or feed type 42 with the music aggregated type; the task carries the aweme's
 * position inside that feed's aggregated list.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.searchFeedType
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

object AggregatedVideoRerankHandler : AwemeMatcher {
    override fun createTag(feed: SearchMixFeed, aweme: Aweme?, cursor: FeedItemCursor?): AggregatedTag? {
        return if ((feed.feedType == 41 && aweme?.searchFeedType == "search_music_creation_aggregated_video") ||
            (feed.feedType == 42 && aweme?.searchFeedType == "search_music_aggregated_video")
        ) {
            // A null aweme, or one whose aid is not in the aggregated list, gives -1 and so no
            // tag.
            val pos = if (aweme != null) indexInAggregatedVideo(aweme, feed) else -1
            if (pos >= 0) ChildTask(pos) else null
        } else null
    }
}
