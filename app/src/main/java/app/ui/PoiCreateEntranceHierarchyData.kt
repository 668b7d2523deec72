/*
 * Wraps a nullable PowerList as a HierarchyData value with data-class equality.
 */
package app.ui

data class PoiCreateEntranceHierarchyData(
    val powerList: PowerList?
) : HierarchyData
