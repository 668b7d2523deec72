/*
 * Group permit result: approver, agree flag, group channel and link IDs, message mode.
 */
package app.ui

data class LinkMicImPermitGroupModel(
    val approver: LinkMicLinkUser,
    val isAgree: Boolean,
    val groupChannelId: Long,
    val selfGroupLinkmicId: String,
    val targetGroupLinkmicId: String,
    val msgMode: ImModeKind,
)
