/*
 * Holds one group-join permit request, with a second constructor for callers that have no group
 * channel id.
 */
package app.ui

import webcast.data.cohost_biz.BizPermitJoinGroupParams

data class PermitApplyGroupData constructor(
    val targetRoomId: Long,
    val targetUserId: Long,
    val targetChannelId: Long,
    val targetGroupChannelId: Long,
    val permitStatus: Int,
    val cohostReqExtra: BizPermitJoinGroupParams,
    val source: String
) {
    /**
     * Sets targetGroupChannelId to 0L and passes every other argument through unchanged.
     */
    constructor(
        targetRoomId: Long,
        targetUserId: Long,
        targetChannelId: Long,
        permitStatus: Int,
        cohostReqExtra: BizPermitJoinGroupParams,
        source: String
    ) : this(
        targetRoomId = targetRoomId,
        targetUserId = targetUserId,
        targetChannelId = targetChannelId,
        targetGroupChannelId = 0L,
        permitStatus = permitStatus,
        cohostReqExtra = cohostReqExtra,
        source = source
    )
}
