/*
 * Hierarchy data holding only a required, non-null poiId string.
 */
package app.ui

data class PoiDynamicMapHierarchyData(
    val poiId: String
) : HierarchyData
