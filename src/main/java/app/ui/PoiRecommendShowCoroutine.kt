/*
 * Processes a POI search result for the publish extension and reports that recommendations were
 * shown. It hands the result to the assem and, when the config allows it, posts a position check
 * onto the POI list view. On a refresh it moves the publish status forward. It then copies the
 * cached use method into the view model, runs a background recommendation task, and sends one show
 * event. The whole body sits between a matching trace begin and end.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.poi.api.PoiSearchApi
import com.ss.android.ugc.aweme.poi.videopublish.PoiPublishExtensionAssem
import com.ss.android.ugc.aweme.poi.videopublish.PoiPublishExtensionVM
import com.ss.android.ugc.aweme.poi.videopublish.eventtrack.IPoiPublishExtensionProvider
import com.ss.android.ugc.aweme.poi.videopublish.eventtrack.event.PoiRecommendationShowEvent
import kotlin.math.min

suspend fun showPoiRecommendItems(
    it: PoiSearchApi.PoiSearchResultWrapper?,
    assem: PoiPublishExtensionAssem,
    isRefresh: Boolean,
    source: String
) {
    TraceSection.begin("PoiPublishExtensionAssem@e217.createAndShowPoiItems\$1")
    // A null wrapper or null search result gives an empty list, so the event then reports 0 POIs.
    val pois = it?.poiSearchResult?.let { result -> result.getPoiList() } ?: emptyList()
    assem.handleSearchResult(it)

    val isShowNoAuthBindPoi = assem.extensionConfig.isShowNoAuthBindPoi()
    // The list view is fetched again below, so it is null-checked once more before posting.
    val canPostCheck = isShowNoAuthBindPoi &&
        !assem.extensionConfig.hasBoundPoi() &&
        assem.getPoiListView() != null

    if (assem.isPositionCheckEnabled && canPostCheck) {
        // The timestamp is taken now and handed to the runnable, so it reflects when results were
        // handled, not when the posted check runs.
        val time = System.currentTimeMillis()
        val poiListView = assem.getPoiListView()
        if (poiListView != null) {
            HandlerHook.viewPost(poiListView, PositionCheckRunnable(time, assem))
        }
    }

    if (isRefresh) {
        // Only refresh calls change status. REFRESHING becomes REFRESH_END with false. Any status
        // other than LIST_SHOW, SELECTED or REFRESH_END becomes LIST_SHOW with true. Those three
        // are left as they are.
        if (!(assem.status == PublishStatus.STATUS_POI_LIST_SHOW || assem.status == PublishStatus.STATUS_POI_SELECTED)) {
            if (assem.status != PublishStatus.STATUS_POI_REFRESH_END) {
                if (assem.status == PublishStatus.STATUS_POI_REFRESHING) {
                    assem.updateStatus(
                        PublishStatus.STATUS_POI_REFRESH_END,
                        false,
                        null
                    )
                } else {
                    assem.updateStatus(
                        PublishStatus.STATUS_POI_LIST_SHOW,
                        true,
                        null
                    )
                }
            }
        }
    }

    val vm: PoiPublishExtensionVM = assem.getViewModel()
    vm.poiPublishUseMethod =
        (assem.getViewModel().getState() as PoiPublishVmState).poiCacheKey
            ?.let { key -> PoiCacheRegistry.cache[key] }
            ?.useMethod

    // The video-understanding response is serialized to JSON, or an empty string is passed when it
    // is absent.
    ExecutorHolder.getExecutor().execute(
        PoiRecommendTask(
            pois,
            source,
            it?.videoUnderstandResponse?.let { response -> JsonUtils.toJson(response) } ?: ""
        )
    )

    // Reported count is capped at five: 8 POIs give 5, 3 give 3.
    val size = min(pois.size, 5)
    PoiTrackHelper.markShown(assem.getHostContext())

    // 是否ip推荐
    val isIpRecommend =
        if ((assem.getViewModel().getState() as PoiPublishVmState).hasLocation == true) 0 else 1
    // 是否命中缓存
    val useSessionCache =
        (assem.getViewModel().getState() as PoiPublishVmState).lastSearchResult.get()?.useSessionCache ?: 0
    val fgTag = AssemComponentUtils.getFgTag(assem)
    val enterFrom = assem.extensionConfig.getEnterFrom()
    val useMethod = assem.getViewModel().poiPublishUseMethod
    val displayIndex = NumberUtils.toIntOrNull(assem.getViewModel().poiDisplayIndex)

    PoiRecommendationShowEvent()
        .apply {
            // Provider params go in first, then the fixed keys; put takes the value first and the
            // key second.
            fgTag?.let { tag ->
                ProtocolRegistry.getProtocols(
                    tag,
                    IPoiPublishExtensionProvider::class.java
                )?.forEach { provider ->
                    provider.param?.let { evtParam ->
                        params.add(evtParam)
                    }
                }
            }
            put(
                enterFrom ?: "video_post_page",
                "enter_from"
            )
            put(size, "poi_number")
            put(isIpRecommend, "is_ip_recommend")
            put(useSessionCache.toString(), "use_session_cache")
            put(
                LbsRecHelper.getRecType(),
                "lbs_content_rec_type"
            )
            addParams(
                EventMapFactory.createMap(
                    null,
                    "poi_recommendation_show"
                )
            )
            //锚点使用方式
            put(useMethod, "use_method")
            //锚点使用顺位
            put(displayIndex, "display_index")
        }.send()
    // The label must match the begin call; an exception above skips this end.
    TraceSection.end("PoiPublishExtensionAssem@e217.createAndShowPoiItems\$1")
}
