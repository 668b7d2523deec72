/*
 * Holds one request to join a target's group: target ids, an expiry in seconds, join extras, an
 * optional listener, a source and optional custom values.
 */
package app.ui

import webcast.data.cohost_biz.BizJoinGroupParams

data class ApplyGroupData(
    val targetRoomId: Long,
    val targetUserId: Long,
    val targetChannelId: Long,
    val targetGroupChannelId: Long?,
    val expireTimeInSeconds: Long,
    val cohostReqExtra: BizJoinGroupParams,
    val bizBlock: CohostListener?,
    val source: String,
    val custom: Map<String, @JvmSuppressWildcards Any?>?
)
