/*
 * Invite event data: inviter, invitee, operator, layout ID and scene version, with no behaviour.
 */
package app.ui

data class LinkMicImInviteModel(
    /** 邀请人 */
    val invitor: LinkMicLinkUser,
    /** 被邀请人 */
    val invitee: LinkMicLinkUser,
    /** 操作人 */
    val operatorP: LinkMicLinkUser,
    /** 连麦布局ID */
    val layoutId: String,
    /** 场景版本 */
    val sceneVersion: Long
)
