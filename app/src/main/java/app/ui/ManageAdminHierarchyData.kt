/*
 * Wraps only the conversation id for the admin management hierarchy.
 */
package app.ui

data class ManageAdminHierarchyData(
    val conversationId: String
) : MarkerInterfaceA
