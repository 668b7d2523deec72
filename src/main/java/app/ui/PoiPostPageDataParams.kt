/*
 * Serializable bundle of arguments for the POI post page. Every field has a default, so callers
 * set only what they have, and fragmentId starts at 0. Anchor data, the session model and the
 * cached basic info for collecting are var and can be replaced later. Java serialization throws if
 * a non-null field holds a non-serializable object.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.anchor.model.PoiAnchorExtra
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams
import java.io.Serializable

data class PoiPostPageDataParams(
    val poiId: String? = null,
    val fragmentId: Long = 0,
    val poiDetailParams: PoiDetailParams? = null,
    val poiDetailResponse: PoiListApi.PoiDetailResponse? = null,
    var poiAnchorData: app.ui.PoiAnchorBasicData? = null,
    val poiAnchorMobData: app.ui.PoiAnchorMobData? = null,
    val poiAnchorExtra: PoiAnchorExtra? = null,
    var poiDetailSessionModel: app.ui.PoiSource? = null,
    var cachedBasicInfoForCollect: PoiListApi.PoiDetailResponse? = null,
    val selectedTagIndex: Int? = null,
    val poiCommonMobParams: PoiCommonMobParams? = null,
    val btmSourceToken: String? = null,
    val poiSessionId: String? = null,
    val sourceInstanceId: String? = null,
) : Serializable
