/*
 * Holds an optional POI id, name and collect info, all nullable.
 */
package app.ui

data class PoiAnchorDataTemporary(
    val poiId: String?,
    val poiName: String?,
    val collectInfo: String?
)
