/*
 * Holds one upvote with its reply lists, pinned ids, reply totals and a reply cursor. Only the
 * expanding and total counts are mutable.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct

data class RepostInteractSection(
    val repost: UpvoteStruct,
    val replies: MutableList<RepostReplyStruct>,
    val defaultExpandReplied: MutableList<RepostReplyStruct>,
    var expandingReplyCount: Int,
    val topIds: List<String>,
    var totalReplyCount: Long,
    val replyCursor: Long
)
