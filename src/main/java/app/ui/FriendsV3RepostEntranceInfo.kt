/*
 * Holds a repost entrance response with its session id and a mutable insert range given by start
 * and end.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.model.NewContentResponse

data class FriendsV3RepostEntranceInfo(
    val sessionId: Long,
    val entranceInfo: NewContentResponse.RepostFeedRedDotResponse,
    var insertRangeStart: Int,
    var insertRangeEnd: Int
)
