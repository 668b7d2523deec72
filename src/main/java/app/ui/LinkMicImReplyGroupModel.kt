/*
 * Group reply result with the same fields as the permit model.
 */
package app.ui

data class LinkMicImReplyGroupModel(
    val approver: LinkMicLinkUser,
    val isAgree: Boolean,
    val groupChannelId: Long,
    val selfGroupLinkmicId: String,
    val targetGroupLinkmicId: String,
    val msgMode: ImModeKind
)
