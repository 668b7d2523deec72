/*
 * Re-tags a posted video with a new POI through the IPoiReTagService plugin, then reports the
 * outcome. The response's aweme supplies the ids, type and POI data for a republish event. Before
 * that event, the POI data gets its collect info as JSON details and a "recommend_poi" mob param.
 * On response code 0 with an aweme, the updated aweme is posted on EventBus2. A finish log with
 * the raw status code follows. processScope is cancelled in finally whatever the result.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.PoiMobParam
import com.ss.android.ugc.aweme.poi.PoiReTagInfo
import com.ss.android.ugc.aweme.poi.videopublish.retag.api.IPoiReTagService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.json.JSONObject

internal suspend fun PoiReTagBottomBarScene.reTag(
    aweme: Aweme,
    addPoiInfo: PoiReTagInfo,
    videoItemParams: VideoItemParams,
    presenter: PoiReTagBannerPresenter,
    processScope: CoroutineScope,
) {
    var newAweme: Aweme? = null
    TraceLogger.begin("PoiReTagBottomBarScene@a3f1.reTag$1")
    try {
        // rsp is null when the plugin cannot be resolved, so every later check treats that as a
        // failure.
        val rsp = pluggableSpi(IPoiReTagService::class.java)?.reTagPoi(
            aweme.aid,
            addPoiInfo,
        )
        newAweme = rsp?.aweme
        // "1" when the original aweme had a non-empty re-tag recommendation list, otherwise "0".
        val reTagRecall = if (aweme.poiReTagInfo?.poiReTagRecPoiList?.isNotEmpty().orFalse()) "1" else "0"
        val nativeAuthorId = newAweme?.getAuthorUid()
        val nativeAwemeId = newAweme?.aid
        // Needs both code 0 and a returned aweme, so a code-0 response without an aweme still
        // reports failure.
        val success = if (rsp?.code == 0 && newAweme != null) true else false
        val awemeType = newAweme?.awemeType
        var poiData = newAweme?.poiDataStruct?.trans2PoiData()
        // Only enriched when both the new aweme and its converted POI data exist; otherwise
        // poiData stays null or unmodified.
        if (newAweme != null && poiData != null) {
            val collectInfoJson = JSONObject()
            collectInfoJson.putSafely("collect_info", newAweme.poiDataStruct?.collectInfo)
            val collectInfoJsonString = collectInfoJson.toJsonString()
            val mobParam = PoiMobParam(
                null, null, null, "recommend_poi", videoItemParams.mEventType, null, null, "", false, 0,
                null, null, null, null,
            )
            poiData = poiData.copy(
                details = collectInfoJsonString,
                mobParam = mobParam,
            )
        }
        PoiEvents.sendRepublish(
            nativeAuthorId,
            nativeAwemeId,
            success,
            awemeType,
            poiData,
            "video",
            presenter.getEnterFrom(),
            PoiReTagEventLogger.buildParams(aweme, null),
            reTagRecall,
        )
        if ((rsp?.code == 0) && newAweme != null) {
            EventBus2.post(AwemeEvent4(newAweme))
        }

        // Unlike success above, this uses the code alone, so code 0 with a null aweme logs
        // is_success 1.
        val finishSuccess = rsp?.code == 0
        val code = rsp?.code
        PoiReTagTracker.tracker.sendLog("banner_poi_retag_finish") {
            add("is_success", if (finishSuccess) 1 else 0)
            add("status_code", code)
        }
    } finally {
        // Runs on success and on exceptions thrown by the request or the logging.
        processScope.cancel()
    }
    TraceLogger.end("PoiReTagBottomBarScene@a3f1.reTag$1")
}
