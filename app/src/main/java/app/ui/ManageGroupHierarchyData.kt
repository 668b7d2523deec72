/*
 * Hierarchy data pairing a conversation id with an integer role.
 */
package app.ui

data class ManageGroupHierarchyData(
    val conversationId: String,
    val role: Int
) : HierarchyData
