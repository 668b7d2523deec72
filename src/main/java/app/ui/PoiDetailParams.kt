/*
 * Holds every argument for opening a POI detail page, such as entry source, tracking ids, sheet
 * and map flags, location and pass-through data, all with defaults so callers set only what they
 * know. The class is Serializable, and writing an instance succeeds only if its location, anchor
 * extra and every passThroughInfo value are serializable too. Data-class copy() is shallow, so a
 * copy shares the mutable map and lists with its source.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.anchor.model.PoiAnchorExtra
import com.ss.android.ugc.aweme.poi_api.model.PoiLocation
import java.io.Serializable

/**
 * POI详情页的参数类
 */
data class PoiDetailParams(
    val poiId: String? = null,
    val enterFrom: String? = null,
    val enterMethod: String? = null,
    val hasTitle: Int? = null,
    val fromPage: String? = null,
    val anchorExpand: Int = 0,
    val commentAnchorTab: String? = null,

    val trackInfo: String? = null,
    val previousPage: String? = null,
    val actionFromParam: String? = null,
    val isCollectFromParam: String? = null,
    val fromOtherPoi: Int = 0,
    val groupId: String? = null,
    val fromGroupId: String? = null,
    val initialEnterFrom: String? = null,
    val initialEnterMethod: String? = null,
    val initialPoiFromGroupId: String? = null,
    val initialPoiId: String? = null,
    val anchorInteractMethod: String? = null,
    val initLocation: PoiLocation? = null,
    val inSheetMode: Boolean? = false,
    val inMapMode: Boolean? = false,

    val authorId: String? = null,
    val poiAnchorExtra: PoiAnchorExtra? = null,
    val sourceBtmToken: String? = null,
    val typeLevel: String? = null,
    val passThroughInfo: MutableMap<String, Any?> = mutableMapOf(),
    val adClickId: String? = null,
    val sourceMerchantIds: MutableList<String>? = mutableListOf(),
    val sourceProductIds: MutableList<String>? = mutableListOf(),
    val activitySource: String? = null,
    val activityPageId: String? = null,
    val requestId: String? = null,
    val fromCollectInfo: String? = null,
    val fromPoiId: String? = null,
    val hasEarnCommissionLabel: Boolean? = false,

    val fromPoiDistance: Int = -1,
    val hasEnterPoi: Boolean? = null,
    val hasEnterSamePoi: Boolean? = null,


    val autoShowCalendarRoomPlanSheet: String? = null,
    val targetComponent: String? = null,
    val exploreInnerGroupId: String? = null,
    val hasDoShowPreload: Boolean? = false,
    val lsPassthroughParams: String? = null,


    val utmSource: String? = null,
    val requestExtraParams: String? = null,
    val sheetUrl: String? = null,
    val bizName: String? = null,
    val isSparkSheet: Boolean = false
) : Serializable, ExtraParamMarker {

    // Returns a fixed identifier for every instance, whatever the field values, so it names the
    // parameter type rather than one page entry.
    override fun getSourceId(): String = "PoiDetailParams"

    // Returns bizName only when actionFromParam is exactly "open_sheet", and bizName may itself be
    // null there; any other value, including null, gives null.
    internal fun getSheetBizName(): String? {
        return if (actionFromParam == "open_sheet") bizName else null
    }


}
