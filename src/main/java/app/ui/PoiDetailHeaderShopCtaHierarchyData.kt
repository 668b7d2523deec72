package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.model.PoiShopBookingInfo

/**
 * State of the shop call-to-action in the POI detail header.
 */
data class PoiDetailHeaderShopCtaHierarchyData(
    val bookingInfo: PoiShopBookingInfo? = null,
    val poiHeaderShopCtaMobData: MobData? = null,
    val shouldShowIcon: Boolean = true
) : ChannelSource
