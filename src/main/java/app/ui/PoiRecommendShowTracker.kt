/*
 * Sends a recommendation-show analytics event when a recommended POI list cell becomes visible.
 * onExpose stops once the cell's parent lifecycle is destroyed, then maps the cell's adapter
 * position to an index in the POI list held in the view-model state. For a valid index it fires
 * the cell's select event for that POI. When the item carries extra info, it also builds a
 * PoiRecommendationShowAlEvent from provider params, view-model fields and server params before
 * sending it.
 */
package app.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import com.ss.android.tracker.event.EventParamsProtocol
import com.ss.android.ugc.aweme.poi.videopublish.eventtrack.IPoiPublishExtensionProvider
import com.ss.android.ugc.aweme.poi.videopublish.eventtrack.event.PoiRecommendationShowAlEvent
import com.ss.android.ugc.aweme.poi.videopublish.rcmdcell.PoiPublishRcmdListCell

class PoiRecommendShowTracker(val cell: PoiPublishRcmdListCell) : ClickListener12 {
    override fun onExpose(view: View?, key: String?) {
        var isDestroy = false
        val lifecycle = cell.parent?.lifecycle
        // A null lifecycle does not stop tracking; only a parent that has reached DESTROYED does.
        if (lifecycle != null && lifecycle.currentState == Lifecycle.State.DESTROYED) {
            isDestroy = true
        }
        if (isDestroy) return
        val value = SubscribeHelper.readState(cell.vm) { state: PoiPublishExtensionState -> state.poiState.get() }
        val poiSearchResult = value?.poiSearchResult
        val logId = poiSearchResult?.logId
        val poiList = poiSearchResult?.poiList
        // A header row shifts positions by one: with a header, layoutPosition 3 maps to index 2,
        // and position 0 maps to -1, which the range check rejects.
        val index = if (cell.item?.hasHeaderOffset == true) {
            cell.layoutPosition - 1
        } else {
            cell.layoutPosition
        }

        val listSize = poiList?.size ?: 0
        // For an empty or missing list the range is 0..-1, so nothing is selected or sent.
        if (index in 0..(listSize-1)) {
            val poiId = poiList?.getOrNull(index)?.poiId
            val poiData = poiList?.getOrNull(index)
            cell.sendPoiSelectEvent(poiData)

            cell.item?.extraInfo?.let { extraInfo ->
                val param = extraInfo.params
                val indexStr = index.toString()
                val eventModuleCell = ComponentUtils.getCellTag(cell)
                val fromMap = cell.vm.pageSource?.getPageName() ?: "video_post_page"
                // Defaults to 0 when there is no POI state.
                val sessionCache = cell.vm.getState().poiState.get()?.useSessionCache ?: 0
                val createMethod = cell.vm.useMethod
                val displayIndex = cell.vm.displayIndex
                val modelShowALEvent = PoiRecommendationShowAlEvent()
                // Provider params and the enter_from, poi_id, index and log_id fields are added
                // only when the cell has a tag; the fields after this block are added either way.
                if (eventModuleCell != null) {
                    val implList = ProtocolRegistry.getImplementations(eventModuleCell, IPoiPublishExtensionProvider::class.java)
                    if (implList != null) {
                        for (imp in implList) {
                            // Each implementation is cast to EventParamsProtocol, and a null param
                            // is skipped rather than added.
                            val provider = imp as EventParamsProtocol
                            val extraEvent = provider.param
                            if (extraEvent != null) {
                                modelShowALEvent.params.add(extraEvent)
                            }
                        }
                    }
                    modelShowALEvent.addParam(fromMap, "enter_from")
                    poiId?.let { modelShowALEvent.addParam(it, "poi_id") }
                    indexStr.toIntOrNull()?.let {
                        modelShowALEvent.addParam(it, "index")
                    }
                    logId?.let { modelShowALEvent.addParam(it, "log_id") }
                }

                modelShowALEvent.addParam(sessionCache.toString(), "use_session_cache")
                // 根据服务端下发的"rec_poi_id_list"是否为空
                val rcmdPoiIdList = StringParser.isNotEmpty(param?.get("rec_poi_id_list"))
                // The flag is 1 when the server params report a non-empty rec_poi_id_list,
                // otherwise 0.
                modelShowALEvent.addParam(if (rcmdPoiIdList) "1" else "0", "has_model_identify_res")
                // User-status params derived from the selected POI are copied key by key into the
                // event.
                PoiAllianceTracker.buildUserStatusParams(poiData).forEach {
                    modelShowALEvent.addParam(it.value, it.key)
                }

                // The event context names this event poi_recommendation_show_al, with no parent
                // context passed.
                modelShowALEvent.applyEventContext(PoiEventContext.create(null, "poi_recommendation_show_al"))

                modelShowALEvent.addParam(createMethod, "use_method")
                modelShowALEvent.addParam(displayIndex, "display_index")
                modelShowALEvent.send()
            }
        }
    }

}
