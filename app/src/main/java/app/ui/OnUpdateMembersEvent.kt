/*
 * Conversation event carrying a list of members for the update case.
 */
package app.ui

data class OnUpdateMembersEvent(val list: List<ConversationMember>): ConversationEvent()
