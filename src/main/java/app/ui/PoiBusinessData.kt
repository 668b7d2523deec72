/*
 * Serializable bundle of what a POI post page starts from, with every field nullable and null by
 * default.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.slash.data.EventModel
import java.io.Serializable

/**
 * Every property except typeLevel is var, so it can be filled in later.
 */
internal data class PoiBusinessData(
    var poiId: String? = null,
    val typeLevel: String? = null,
    var events: Map<String, EventModel>? = null,
    var poiSlashContainer: PoiDataSource? = null,
    var poiInitPostModule: PoiListApi.PoiMergedListResponse? = null,
    var poiPostBusinessType: PoiPostBusinessType? = null,
) : Serializable
