/*
 * Carries the conversation, group and entry-tracking values used to enter a chat from a group
 * invitation.
 */
package app.ui

data class GroupInvitationEnterChatParams(
    val conversationId: String?,
    val conversationShortId: String?,
    val quickChat: Boolean,
    val groupId: String?,
    val enterFromForMob: String,
    val enterMethodForMob: String,
    val inviteeGroupStatus: Int) {

    /**
     * Fills quickChat with true, fixed entry labels and an inviteeGroupStatus of 1.
     */
    constructor(conversationId: String?, conversationShortId: String?, groupId: String?) :
        this(conversationId, conversationShortId, true, groupId, "homepage_hot", "click_join_group_button", 1)
}
