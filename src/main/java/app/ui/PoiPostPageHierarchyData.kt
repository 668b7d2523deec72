/*
 * Hierarchy data optionally carrying detail data parameters, null by default.
 */
package app.ui

data class PoiPostPageHierarchyData(
    val dataParams: PoiDetailData? = null
) : HierarchyData
