/*
 * Describes an outgoing join-group invite: target ids, an optional group channel, expiry in
 * seconds, business extras, an optional check block, a source tag and optional custom flags.
 */
package app.ui

import webcast.data.cohost_biz.BizJoinGroupParams

data class InviteGroupData(
    val targetRoomId: Long, // 目标要发出去的连麦 roomId
    val targetUserId: Long, // userId
    val targetChannelId: Long, // channelId
    val targetGroupChannelId: Long? = null,
    val expireTimeInSeconds: Long, // invite cohost expire time
    val cohostReqExtra: BizJoinGroupParams,
    val bizCheckBlock: EmptyCallback6? = null,
    val source: String,
    val custom: Map<String, Any?>? = null,
)
