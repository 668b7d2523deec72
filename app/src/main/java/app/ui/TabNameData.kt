/*
 * Hierarchy data carrying a single required tab name.
 */
package app.ui

data class TabNameData(
    val tabName: String
) : HierarchyData
