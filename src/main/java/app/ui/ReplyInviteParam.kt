/*
 * Parameters for an invite reply: room, user and reply status, plus optional business params, an
 * operator uid defaulting to zero and a custom cohost map.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizReplyParams

data class ReplyInviteParam(
    val roomId: Long,
    val userId: Long,
    val replyStatus: Int,
    val bizReplyParams: BizReplyParams? = null,
    val inviteOperatorUid: Long = 0,
    val cohostCustom: Map<String, Any>? = null
)
