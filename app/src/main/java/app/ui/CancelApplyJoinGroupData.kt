/*
 * Holds the target room, user and channel ids and a source tag for cancelling a join-group
 * application.
 */
package app.ui

data class CancelApplyJoinGroupData(
    val targetRoomId: Long, // 要加入的连麦房间 roomId
    val targetUserId: Long, // userId
    val targetChannelId: Long, // channelId
    val targetGroupChannelId: Long,
    val source: String,
) {
    /**
     * Takes source first and sets targetGroupChannelId to 0.
     */
    constructor(
        source: String,
        targetRoomId: Long,
        targetUserId: Long,
        targetChannelId: Long
    ) : this(targetRoomId, targetUserId, targetChannelId, 0, source)
}
