/*
 * Hierarchy data pairing a required conversation id with a uiType string.
 */
package app.ui

data class EditGroupNameHierarchyData(
    val conversationId: String,
    val uiType: String
) : HierarchyData
