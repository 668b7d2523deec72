/*
 * Fills and sends a search-result show event for a search cell whenever onShow is called. Params
 * come from providers under the cell's tag, then from the cell's PoiSearchItem and searchInfo,
 * from the shared event map for the event name, from the view model's camera param, atName and
 * bindTimeMillis, and from the poi data's filter params. Absent data mostly falls back to empty
 * text, 0 or -1, and the event is sent at the end.
 */
package app.ui

import android.view.View
import com.ss.android.tracker.event.EventParamsProtocol
import com.ss.android.ugc.aweme.poi.search.eventtrack.IPoiSearchProvider
import com.ss.android.ugc.aweme.poi.search.eventtrack.event.SearchPoiShowAlEvent
import com.ss.android.ugc.aweme.poi.search.item.PoiSearchCell

class PoiSearchCellShowTracker(
        val cell: PoiSearchCell
    ) : ActionBarPresenter {

    override fun onShow(view: View?, partType: String?) {
        // This camera param drives both retag_enter_method and which entry sources may report
        // after_post_days.
        val atPageV2EnterParamString = cell.viewModel.cameraParam

        val event = SearchPoiShowAlEvent()
        ComponentUtils.getCellTag(cell)?.let {
            // Providers are typed as EventParamsProtocol here; each non-null param is added to the
            // event's params list ahead of all put fields.
            ProtocolRegistry.getProtocols(it, IPoiSearchProvider::class.java)?.forEach { protocol: EventParamsProtocol ->
                protocol.param?.let { param -> event.params.add(param) }
            }
        }

        // Null-safe cast: a null item keeps every later field at its default, while an item of
        // another type throws.
        val itemView = (cell.item as PoiSearchItem?)
        val searchInfo = itemView?.searchInfo

        // Argument order in put is value, then key; a non-empty keyword gives "search_poi",
        // otherwise "default_search_poi".
        event.put(if (!searchInfo?.keyWord.isNullOrEmpty()) "search_poi" else "default_search_poi", "enter_method")
        event.put(searchInfo?.isDisplayDistance ?: 0, "is_display_distance")

        event.put(searchInfo?.keyWord ?: "", "key_word")
        event.put("1", "is_success")
        event.put((searchInfo?.pageOrder ?: 0).toString(), "page_order")
        event.put(itemView?.poiData?.poiId ?: "", "poi_id")
        // Reports -1 when index is missing or parseIntOrNull returns null for it.
        event.put(searchInfo?.index?.parseIntOrNull() ?: -1, "index")
        event.put(itemView?.logId ?: "", "log_id")
        val poiData = itemView?.poiData
        // The map preserves fillPoiData's insertion order before appendParams adds its entries to
        // the event.
        val eventMap = LinkedHashMap<String, Any>()
        PoiDataReporter.fillPoiData(poiData, eventMap)
        EventParamUtils.appendParams(event, eventMap)

        event.put(searchInfo?.searchId ?: "", "search_id")
        if (!searchInfo?.keyWord.isNullOrEmpty()) {
            // Written only for keyword searches; a null session id is written as the text "null".
            event.put(searchInfo?.searchSessionId.toString(), "search_session_id")
        }
        "0".parseIntOrNull()?.let { event.put(it, "poi_category_has_show") }
        event.put(if (itemView?.isCacheSearch == true) 1 else 0, "is_cache_search")
        event.put(if (searchInfo?.usePrefixCache == true) 1 else 0, "use_prefix_cache")

        // Requires a PoiSearchState; a missing poiSearchResult yields 0.
        event.put((cell.viewModel.state as PoiSearchState).poiSearchResult?.useSessionCache ?: 0, "use_session_cache")

        EventParamUtils.appendParams(event, EventMapFactory.createEventMap(null, "search_poi_show_al"))
        var enterFrom: String
        if (StringUtil.isNotEmpty(atPageV2EnterParamString)) {
            enterFrom = "retag_enter_method"
            event.put(atPageV2EnterParamString ?: "", enterFrom)
        }
        if (atPageV2EnterParamString != null) {
            // The branches differ only in the string that equals must confirm ("video",
            // "edit_post" or "inbox"); each writes atName only when it is non-empty.
            when (atPageV2EnterParamString.hashCode()) {
            112202875 -> if (atPageV2EnterParamString.equals("video")) {
                    if (StringUtil.isNotEmpty(cell.viewModel.atName)) {
                        event.put(cell.viewModel.atName ?: "", "after_post_days")
                    }
                }

            -1866131019 -> if (atPageV2EnterParamString.equals("edit_post")) {
                    if (StringUtil.isNotEmpty(cell.viewModel.atName)) {
                        event.put(cell.viewModel.atName ?: "", "after_post_days")
                    }
                }

            100344454 -> if (atPageV2EnterParamString.equals("inbox")) {
                    if (StringUtil.isNotEmpty(cell.viewModel.atName)) {
                        event.put(cell.viewModel.atName ?: "", "after_post_days")
                    }
                }
        }
        }
        // "1" only when the creation extra data has a non-empty "rec_poi_id_list"; otherwise "0".
        event.put(if (StringUtil.isNotEmpty(cell.viewModel.bindTimeMillis?.creationExtraData?.get("rec_poi_id_list"))) "1" else "0", "has_model_identify_res")
        // Every filter param built from the item's poi data is put under its own key.
        FilterLogger.buildFilterParams((cell.item as PoiSearchItem?)?.poiData, null, null, null).forEach { (key, value) ->
            event.put(value, key)
        }
        // No defaults here: a null bindTimeMillis makes both use_method and display_index null.
        event.put(cell.viewModel.bindTimeMillis?.useMethod, "use_method")
        event.put(cell.viewModel.bindTimeMillis?.displayIndex, "display_index")

        event.send()
    }
}
