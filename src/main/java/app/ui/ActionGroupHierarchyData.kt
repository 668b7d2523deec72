/*
 * Pairs a layout direction with the ordered action items it arranges.
 */
package app.ui

data class ActionGroupHierarchyData(
    val layoutDirection: ActionLayoutType,
    val actions: List<ActionItem8<*>>
) : ChannelSource
