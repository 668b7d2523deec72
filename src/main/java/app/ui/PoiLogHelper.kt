/*
 * Static helpers that each write one group of fields into a caller-supplied EventParams: ad click
 * id, video and author ids, anchor details, POI location and detail, product ids and search
 * keyword. They fill the same params object in place, so callers can apply several in sequence.
 * putAnchorInfo also returns that object for chaining.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import org.json.JSONObject

object PoiLogHelper {
    @JvmStatic
    fun putTtclid(p: EventParams, aweme: Aweme?) {
        val ttclidStr: String? =
            if ((aweme?.awemeRawAd?.enableTtclidForPoi == 1)) aweme.awemeRawAd?.ttclid else null
        p.putStringParam("click_id", ttclidStr)
    }

    @JvmStatic
    fun putAwemeInfo(p: EventParams, aweme: Aweme) {
        p.putSanitized("group_id", aweme.aid)
        p.putSanitized("author_id", aweme.getAuthorUid())
        p.putInt(aweme.awemeType, "aweme_type")
    }

    @JvmStatic
    fun putAnchorInfo(p: EventParams, aweme: Aweme?): EventParams {
        aweme ?: return p
        // The main_ fields read only the first anchor's logExtra JSON, and an absent list or
        // anchor yields the empty string through extractJsonField.
        p.putSanitized("main_anchor_id", aweme.anchors?.firstOrNull()?.logExtra.extractJsonField("anchor_id"))
        p.putSanitized("main_anchor_name", aweme.anchors?.firstOrNull()?.logExtra.extractJsonField("anchor_name"))
        p.putSanitized("main_anchor_type", aweme.anchors?.firstOrNull()?.logExtra.extractJsonField("anchor_type"))
        p.putInt(aweme.anchors?.let { if (it.size > 1) 1 else 0 } ?: 0, "multi_anchor")

        // Joined fields list every anchor in order. For example, anchors with ids a and b give
        // "a,b", multi_anchor 1 and anchor_number 2.
        p.putSanitized("anchor_id", aweme.anchors?.joinToString(",") { it.logExtra.extractJsonField("anchor_id") })
        p.putSanitized(
            "anchor_name",
            aweme.anchors?.joinToString(",") { it.logExtra.extractJsonField("anchor_name") })
        p.putSanitized(
            "anchor_type",
            aweme.anchors?.joinToString(",") { it.logExtra.extractJsonField("anchor_type") })
        p.putInt(aweme.anchors?.size ?: 0, "anchor_number")

        p.putSanitized("request_id", aweme.requestId)
        p.putString("log_pb", aweme.logPbBean?.imprId ?: "")
        return p
    }

    @JvmStatic
    fun putPoiLocation(p: EventParams, aweme: Aweme) {
        p.putSanitized("poi_longitude_wgs84", aweme.poiDataStruct?.addressInfo?.lng ?: "")
        p.putSanitized("poi_latitude_wgs84", aweme.poiDataStruct?.addressInfo?.lat ?: "")
        p.putString("poi_geohash_wgs84", aweme.poiDataStruct?.addressInfo?.geohash ?: "")
    }

    @JvmStatic
    fun putPoiDetail(p: EventParams, detail: PoiData?) {
        p.putNullableStringParam("poi_city", detail?.poiCityCode)
        p.putNullableStringParam("poi_region_code", detail?.poiRegionCode)
        p.putNullableStringParam("poi_info_source", detail?.poiInfoSource)
        p.putNullableStringParam("poi_detail_type", detail?.poiDetailType)
        // Booleans are written as "1" or "0", and a missing detail or flag passes null.
        p.putNullableStringParam("is_claimed", detail?.isClaimed?.let { if (it) "1" else "0" })
        p.putNullableStringParam(
            "from_group_id",
            detail?.poiId?.let { PoiDetailAnchorClickHandler.findPoiData(it)?.fromGroupId })
        p.putStringParam("poi_id", detail?.poiId)
        p.putCollectInfo(detail?.collectInfo)
    }

    @JvmStatic
    fun putProductInfo(p: EventParams, aweme: Aweme?) {
        aweme ?: return
        val productIds = aweme.poiDataStruct?.productIds?.joinToString(",")
        val anchorType = if (aweme.poiDataStruct?.isProductAnchor == true) "product" else "poi"
        val productCnt = aweme.poiDataStruct?.productIds?.size

        p.putStringParam("product_ids", productIds)
        p.putStringParam("ttls_anchor_type", anchorType)
        p.putStringParam("ttls_anchor_product_cnt", productCnt.toString())
    }

    @JvmStatic
    fun putSearchInfo(p: EventParams, searchType: String?) {
        // Only these three search types read the current search state; any other value, including
        // null, adds nothing.
        if (searchType == "general_search" ||
            searchType == "search_result" ||
            searchType == "search_places"
        ) {
            val data = FragmentViewModelProvider.getCurrent()
                .getSearchState()
                .getValue() as PreloadSettings

            p.putStringParam("search_keyword", data.keyword)
            p.putStringParam("search_id", data.searchId)
        }
    }

    @JvmStatic
    fun String?.extractJsonField(field: String): String {
        // Null, empty, unparsable JSON and a missing field all return "", so callers get a string
        // in every case.
        if (isNullOrEmpty()) return ""
        return try {
            JSONObject(this).optString(field, "")
        } catch (_: Exception) {
            ""
        }
    }
}
