/*
 * Wraps a list of action-group hierarchies as one ChatDetailData value.
 */
package app.ui

data class ChatDetailHierarchyData constructor(
    val groups: List<ActionGroupHierarchy>
) : ChatDetailData
