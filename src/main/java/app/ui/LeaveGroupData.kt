/*
 * Describes leaving a join group: target ids, business extras, a source tag, an optional leave
 * source and a reason code that defaults to 0.
 */
package app.ui

import webcast.data.cohost_biz.BizLeaveJoinGroupParams

data class LeaveGroupData(
    val targetRoomId: Long, // 退组的 roomId
    val targetUserId: Long, // userId
    val targetChannelId: Long, // channelId
    val cohostReqExtra: BizLeaveJoinGroupParams,
    val source: String,
    val leaveSource: String? = null,
    val leaveReason: Int = 0
)
