/*
 * Bundles the identifiers, detail response, anchor data and analytics parameters an album mix page
 * needs into one Serializable value that can be passed whole; every field has a default, so
 * callers may supply any subset.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams
import java.io.Serializable

/**
 * Only poiAnchorData, poiDetailSessionModel and cachedBasicInfoForCollect are var and may change
 * after construction.
 */
data class PoiAlbumMixPageDataParams(
    val poiId: String? = null,
    val fragmentId: Long = 0,
    val poiDetailParams: PoiDetailParams2? = null,
    val poiDetailResponse: PoiListApi.PoiDetailResponse? = null,
    var poiAnchorData: PoiAnchorBasicData? = null,
    val poiAnchorMobData: PoiAnchorMobData? = null,
    var poiDetailSessionModel: PoiSource? = null,
    var cachedBasicInfoForCollect: PoiListApi.PoiDetailResponse? = null,
    val poiCommonMobParams: PoiCommonMobParams? = null

) : Serializable
