/*
 * Conversation event carrying a list of members for the remove case.
 */
package app.ui

data class OnRemoveMembersEvent(val list: List<ConversationMember>): ConversationEvent()
