/*
 * Immutable HierarchyData holding a POI's entrance method and page, id, anchor and page models,
 * and sheet flag.
 */
package app.ui

data class PoiDetailShareHierarchyData(
     val entranceEnterMethod: String?,
     val entranceEnterPage: String?,
     val poiId: String?,
     val poiAnchorData: PoiAnchorBasicData?,
     val poiAnchorMobData: PageModel?,
     val inSheetMode: Boolean?,
) : HierarchyData
