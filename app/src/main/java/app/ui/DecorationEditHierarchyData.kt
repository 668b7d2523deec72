/*
 * Hierarchy data wrapping decoration-edit log data, which may be null.
 */
package app.ui

data class DecorationEditHierarchyData(
    val decorationEditLogData: DecorationEditLogData?
) : HierarchyData
