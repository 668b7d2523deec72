/*
 * Bundles one reply publish update for an aweme: an optional reply, its cache state, an optional
 * error code and a fake id.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteCacheState

data class RepostReplyPublishEvent(
    val awemeId: String,
    val replyStruct: RepostReplyStruct?,
    val cacheState: UpvoteCacheState,
    val errorCode: Int?,
    val fakeId: String?,
)
