/*
 * Pairs page model data with POI data as a ChannelSource; either part may be null.
 */
package app.ui

data class PoiAnchorHierarchyData(
    val poiAnchorMobData: PageModel?,
    val poiAnchorData: PoiData2?,
) : ChannelSource
