/*
 * A HierarchyData entry keyed by one conversation id string. Equality compares only that id.
 */
package app.ui

data class EditJoinQuestionHierarchyData(val conversationId: String) : HierarchyData
