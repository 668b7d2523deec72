/*
 * Classifies awemes by their search feed type string and finds an aweme's position inside a feed's
 * aggregated video list; the music check accepts both type strings that
 * AggregatedVideoRerankHandler tags.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.searchFeedType
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

fun isSearchAggregatedVideo(aweme: Aweme?): Boolean {
    val feedType = aweme?.searchFeedType
    return feedType == "search_aggregated_video"
}

fun isMusicAggregatedVideo(aweme: Aweme?): Boolean {
    val feedType = aweme?.searchFeedType
    return feedType == "search_music_aggregated_video" || feedType == "search_music_creation_aggregated_video"
}

fun indexInAggregatedVideo(aweme: Aweme?, feed: SearchMixFeed?): Int {
    if (feed != null && (feed.isAggregatedVideo || feed.isMusicAggregatedVideo)) {
        val list = feed.aggregatedVideo?.awemes
        if (list != null) {
            for ((k, aweme2) in list.withIndex()) {
                // Matching is by aid, so the first of duplicate aids wins; -1 covers a null feed,
                // a feed of neither aggregated kind, a missing list and no match.
                if (aweme2.aid == aweme?.aid) return k
            }
            return -1
        }
    }
    return -1
}
