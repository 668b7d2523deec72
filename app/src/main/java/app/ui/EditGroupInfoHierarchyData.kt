/*
 * Hierarchy data for a conversation, with its entry source and a descriptionIsNeed flag, all
 * required.
 */
package app.ui

data class EditGroupInfoHierarchyData(
    val conversationId: String,
    val enterFrom: String,
    val descriptionIsNeed: Boolean
) : HierarchyData
