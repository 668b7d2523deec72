/*
 * Builds and sends one search-result show event for a left-layout search cell each time onShow
 * runs. The event is filled in one pass: params from providers registered under the cell's tag,
 * then fields from the cell's PoiSearchItem and its searchInfo, then shared params for the event
 * name, camera-entry fields from the view model, and filter params, and only then is it sent. Most
 * missing values fall back to empty text, 0 or -1, so the event is still sent when data is absent.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.poi.search.eventtrack.IPoiSearchProvider
import com.ss.android.ugc.aweme.poi.search.eventtrack.event.SearchPoiShowAlEvent
import com.ss.android.ugc.aweme.poi.search.item.PoiSearchCellLeft

class PoiSearchCellLeftShowTracker(val left: PoiSearchCellLeft) :
        ActionBarPresenter {

    /**
     * cameraParam is read once here and reused by both the retag check and the after_post_days
     * branches below.
     */
    override fun onShow(view: View?, source: String?) {
        val cameraParam = left.viewModel.cameraParam
        val event = SearchPoiShowAlEvent()
        // Each provider registered under this cell's tag adds its non-null param before any field
        // is put; with no tag or no providers, nothing is added.
        ComponentUtils.getCellTag(left)?.let { tag ->
            ProtocolRegistry.getProtocols(
                    tag,
                    IPoiSearchProvider::class.java
            )?.forEach { provider ->
                provider.param?.let { param ->
                    event.params.add(param)
                }
            }
        }

        // The safe cast lets a null item through as null, so later reads are all null-safe; a
        // non-null item of another type throws ClassCastException.
        val data = left.item as PoiSearchItem?
        val searchInfo = data?.searchInfo
        val emptyText = ""
        // put takes the value first and the key second. A keyword such as "cafe" gives
        // "search_poi"; a null or empty keyword gives "default_search_poi".
        event.put(if (!searchInfo?.keyWord.isNullOrEmpty()) "search_poi" else "default_search_poi", "enter_method")
        event.put(searchInfo?.isDisplayDistance ?: 0, "is_display_distance")
        event.put(searchInfo?.keyWord ?: emptyText, "key_word")
        event.put("1", "is_success")
        event.put((searchInfo?.pageOrder ?: 0).toString(), "page_order")
        event.put(data?.poiData?.poiId ?: emptyText, "poi_id")
        // Falls back to -1 when index is null or parseIntOrNull returns null for it.
        event.put(searchInfo?.index?.parseIntOrNull() ?: -1, "index")
        event.put(data?.logId ?: emptyText, "log_id")
        // A LinkedHashMap keeps the order in which fillPoiData inserts entries when it is passed
        // to appendParams.
        EventParamUtils.appendParams(
                event,
                LinkedHashMap<String, Any>().also { map ->
                    PoiDataReporter.fillPoiData(data?.poiData, map)
                })
        event.put(searchInfo?.searchId ?: emptyText, "search_id")
        if (!searchInfo?.keyWord.isNullOrEmpty()) {
            // A null searchSessionId is written as the text "null", since Kotlin's toString on a
            // nullable value returns that.
            event.put(searchInfo?.searchSessionId.toString(), "search_session_id")
        }
        "0".parseIntOrNull()?.let { value ->
            event.put(value, "poi_category_has_show")
        }
        event.put(if (data?.isCacheSearch == true) 1 else 0, "is_cache_search")
        event.put(if (searchInfo?.usePrefixCache == true) 1 else 0, "use_prefix_cache")
        // The view model's state must be a PoiSearchState or the cast throws; a null
        // poiSearchResult reports 0.
        event.put((left.viewModel.state as PoiSearchState).poiSearchResult?.useSessionCache ?: 0, "use_session_cache")
        EventParamUtils.appendParams(event, EventMapFactory.createEventMap(null, "search_poi_show_al"))
        if (StringUtil.isNotEmpty(cameraParam)) {
            event.put(cameraParam ?: emptyText, "retag_enter_method")
        }
        // Each branch matches on the hash, then equals confirms the exact string. after_post_days
        // therefore comes from atName only for "edit_post", "inbox" or "video", and only when
        // atName is non-empty.
        if (cameraParam!=null) {
            when (cameraParam.hashCode()) {
                -1866131019 -> if (cameraParam.equals("edit_post") && StringUtil.isNotEmpty(left.viewModel.atName)) {
                    event.put(left.viewModel.atName ?: emptyText, "after_post_days")
                }
                100344454 -> if (cameraParam.equals("inbox") && StringUtil.isNotEmpty(left.viewModel.atName)) {
                    event.put(left.viewModel.atName ?: emptyText, "after_post_days")
                }
                112202875 -> if (cameraParam.equals("video") && StringUtil.isNotEmpty(left.viewModel.atName)) {
                    event.put(left.viewModel.atName ?: emptyText, "after_post_days")
                }
            }
        }
        // "1" when the creation extra data holds a non-empty "rec_poi_id_list" entry; a null
        // bindTimeMillis or creationExtraData hands null to isNotEmpty.
        event.put(
                if (StringUtil.isNotEmpty(left.viewModel.bindTimeMillis?.creationExtraData?.get("rec_poi_id_list"))) "1" else "0",
                "has_model_identify_res"
        )
        FilterLogger.buildFilterParams(
                (left.item as PoiSearchItem?)?.poiData,
                null,
                null,
                null
        ).forEach { (key, value) ->
            event.put(value, key)
        }
        // Unlike the fields above, use_method and display_index get no default and may be put as
        // null.
        event.put(left.viewModel.bindTimeMillis?.useMethod, "use_method")
        event.put(
                left.viewModel.bindTimeMillis?.displayIndex,
                "display_index"
        )
        event.send()
    }
}
