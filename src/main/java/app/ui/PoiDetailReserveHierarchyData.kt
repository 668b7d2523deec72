/*
 * Hierarchy data with optional booking info and shop CTA mob data, both null by default.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.model.PoiBookingInfo

data class PoiDetailReserveHierarchyData(
    val bookingInfo: PoiBookingInfo? = null,
    val poiHeaderShopCtaMobData: MobData? = null
) : HierarchyData
