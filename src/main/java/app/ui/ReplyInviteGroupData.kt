/*
 * Describes a reply to a join-group invite: target ids, a group channel, a reply status code,
 * permit extras and a source tag.
 */
package app.ui

import webcast.data.cohost_biz.BizPermitJoinGroupParams

data class ReplyInviteGroupData(
    val targetRoomId: Long, // 目标要发出去的连麦 roomId
    val targetUserId: Long, // userId
    val targetChannelId: Long, // channelId
    val targetGroupChannelId: Long,
    val replyStatus: Int,
    val cohostReqExtra: BizPermitJoinGroupParams,
    val source: String,
) {
    /**
     * Serves callers that have no group channel id: it passes 0 for targetGroupChannelId and keeps
     * the other arguments in their order.
     */
    constructor(
        targetRoomId: Long,
        targetUserId: Long,
        targetChannelId: Long,
        replyStatus: Int,
        cohostReqExtra: BizPermitJoinGroupParams,
        source: String,
    ) : this(
        targetRoomId,
        targetUserId,
        targetChannelId,
        0,
        replyStatus,
        cohostReqExtra,
        source
    )
}
