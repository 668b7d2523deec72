/*
 * Sends a search_poi_show_al event when a POI search cell becomes visible. The event is built from
 * the cell's item, the cell's view model and its state. Params from providers registered under the
 * cell tag are added first. Then come search fields, POI details, cache flags, the camera entry
 * source and the model-identification status params. Fields missing from the item fall back to "",
 * 0 or -1.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.poi.search.eventtrack.IPoiSearchProvider
import com.ss.android.ugc.aweme.poi.search.eventtrack.event.SearchPoiShowAlEvent
import com.ss.android.ugc.aweme.poi.search.item.PoiSearchCreatorCell

class PoiSearchShowTracker(val cell: PoiSearchCreatorCell) : ItemShowListener {
    override fun onShow(itemView: View?, viewHolderTag: String?) {
        val viewModel = cell.getViewModel()
        val cameraParam = viewModel.cameraParam
        SearchPoiShowAlEvent().apply {
            val cellFgTag = ComponentUtils.getCellTag(cell)
            if (cellFgTag != null) {
                ProtocolRegistry.getProtocols(
                    cellFgTag,
                    IPoiSearchProvider::class.java
                )?.forEach { provider ->
                    provider.getParam()?.let { evtParam ->
                        this.params.add(evtParam)
                    }
                }
            }
            // The item may be null, in which case every field below takes its fallback.
            val poiSearchItem = cell.getItem() as PoiSearchItem?

            val keyWord = poiSearchItem?.searchInfo?.keyWord
            // A null or empty keyword counts as the default list rather than a typed search.
            put(
                (if (keyWord.isNullOrEmpty()) "default_search_poi" else
                    "search_poi"),
                "enter_method"
            )
            put(poiSearchItem?.searchInfo?.isDisplayDistance ?: 0, "is_display_distance")
            put(keyWord ?: "", "key_word")
            put("1", "is_success")
            put(
                (poiSearchItem?.searchInfo?.pageOrder ?: 0).toString(),
                "page_order"
            )
            put(poiSearchItem?.poiData?.poiId ?: "", "poi_id")
            // The index string is parsed: "3" gives 3, while null or non-numeric text gives -1.
            put(poiSearchItem?.searchInfo?.index?.toIntOrNull() ?: -1, "index")
            put(poiSearchItem?.logId ?: "", "log_id")
            val poiData = poiSearchItem?.poiData
            // The reporter fills this map with POI detail fields, and the map is then merged into
            // the event.
            val poiDetails = LinkedHashMap<String, Any?>()
            PoiEventReporter.attachPoiDetails(poiData, poiDetails)
            addParams(poiDetails)
            put(poiSearchItem?.searchInfo?.searchId ?: "", "search_id")
            // The session id is added only for typed searches.
            if (!keyWord.isNullOrEmpty()) {
                put(poiSearchItem?.searchInfo?.searchSessionId.toString(), "search_session_id")
            }
            "0".toIntOrNull()?.let { put(it, "poi_category_has_show") }
            put(
                if (poiSearchItem?.isCacheSearch == true) 1 else 0,
                "is_cache_search"
            )
            put(
                if (poiSearchItem?.searchInfo?.usePrefixCache == true) 1 else 0,
                "use_prefix_cache"
            )
            // Taken from the state's result wrapper; 0 when there is no wrapper.
            val useSessionCache =
                (viewModel.getState() as PoiSearchState).searchResultWrapper?.useSessionCache ?: 0
            put(useSessionCache, "use_session_cache")
            addParams(EventMapFactory.createMap(null, "search_poi_show_al"))

            if (!cameraParam.isNullOrEmpty()) {
                put(cameraParam, "retag_enter_method")
            }

            // For these three entry sources, atName is added whenever it is non-empty.
            if (cameraParam in listOf(
                    "edit_post",
                    "inbox",
                    "video",
                )
            ) {
                if (!viewModel.atName.isNullOrEmpty()) {
                    put(
                        viewModel.atName.orEmpty(),
                        "after_post_days"
                    )
                }
            }

            //埋点通用参数-基于model识别结果
            val timeBean = viewModel.bindTimeMillis
            // The flag is "1" only when the creation extra data holds a non-empty rec_poi_id_list
            // entry.
            val result: String? = timeBean?.creationExtraData?.get("rec_poi_id_list")
            put(if (result.isNullOrEmpty()) "0" else "1", "has_model_identify_res")

            // 埋点通用参数-基于model识别信息：共用信息
            val boundPoiIdList = viewModel.selectedIds.joinToString(",")
            val mentionedPoiIdList = cell.mentionedPoiIds.joinToString(",")
            // Recalled ids are all ids minus the mentioned ones: all [1, 2, 3] with mentioned [2]
            // gives "1,3".
            val recallPoiIdList = cell.poiIdsAll
                .filter { it !in cell.mentionedPoiIds }
                .joinToString(",")
            // Each entry of the returned status map is written under its own key.
            PoiAllianceTracker.buildStatusParams(
                poiData,
                boundPoiIdList,
                mentionedPoiIdList,
                recallPoiIdList
            ).forEach { entry ->
                put(entry.value, entry.key)
            }

            //锚点行为参数-基于model识别结果
            //使用方式
            put(viewModel.bindTimeMillis?.useMethod, "use_method")
            //锚点出现顺位
            put(viewModel.bindTimeMillis?.displayIndex, "display_index")
        }.send()
    }
}
