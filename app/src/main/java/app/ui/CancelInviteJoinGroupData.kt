/*
 * Holds the target ids, a source tag and an optional custom map for cancelling a join-group
 * invite.
 */
package app.ui

data class CancelInviteJoinGroupData(
    val targetRoomId: Long, // 要取消的连麦房间 roomId
    val targetUserId: Long, // userId
    val targetChannelId: Long, // channelId
    val targetGroupChannelId: Long,
    val source: String,
    val custom: Map<String, Any?> = mapOf(),
)
