/*
 * A module-internal snapshot of a repost response: an Aweme list, a hasMore flag, a handled flag,
 * and optional upvote extras and lists.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteList

internal data class RepostResponseCache(
        val data: List<Aweme>,
        val upvoteExtra: Map<String, Long>?,
        val hasMore: Boolean,
        val dataHandled: Boolean,
        val upvoteLists: List<UpvoteList>?
)
