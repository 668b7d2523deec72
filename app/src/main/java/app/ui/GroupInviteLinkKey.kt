/*
 * Immutable key pairing a conversation id with its entry source, equal when both match.
 */
package app.ui

data class GroupInviteLinkKey(
    val conversationId: String,
    val enterFrom: String
) : MarkerInterfaceA {

    override fun toString(): String =
        "GroupInviteLinkHierarchyData(conversationId=$conversationId, enterFrom=$enterFrom)"
}
