/*
 * Handles a successful manual-refresh response for the top module. It takes the first tab with
 * type 2 from the response extra and parses that tab's content JSON as a LiveTabMG. When
 * contentType is 2, it passes the interaction module and tab module from topLive to
 * feedAssem.refreshTopModule on the main dispatcher. Every exit reports one request result with
 * the scenario "top_module_ui_manual_refresh", a duration measured from startTime, and the
 * response logId. Every exit also closes the trace section opened at the start.
 */
package app.ui

import com.bytedance.android.live.base.model.feed.FeedExtra
import com.bytedance.android.live.network.response.BaseListResponse
import com.bytedance.android.livesdk.model.FeedItem
import com.ss.android.ugc.aweme.toplive.assem.multi.MultiTopLivePlayFeedAssemV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import webcast.api.feed.LiveTab
import webcast.api.feed.LiveTabMG

// Applies the skylight response of a manual refresh to the top module and reports the request result
object ManualRefreshOnSuccessCoroutine {
    suspend fun run(
        response: BaseListResponse<FeedItem, FeedExtra>,
        startTime: Long,
        feedAssem: MultiTopLivePlayFeedAssemV2
    ) {
        // Each of the four return paths calls TraceSection.end with this same label, so any new
        // early return must do so as well.
        TraceSection.begin("MultiTopLivePlayFeedAssemV2@4806.refreshTopModuleDataBySkylightAPI\$1\$onSuccess\$1")
        val extra: FeedExtra? = response.extra
        val tabs: List<LiveTab>? = extra?.tabs
        // A missing extra and a missing tab list are folded into a single "empty" report, and the
        // error message names only the tab list.
        if (extra == null || tabs == null) {
            Logger.w(
                "MultiTopLivePlayCardFeedAssemV2",
                "PlayCardFeedAssemV2 request top_module data is null"
            )
            // The duration is elapsed wall time, so a startTime of 1000 and a current time of 1350
            // give 350.
            reportTopModuleRequestResult(
                TopModuleRequestResultLoggerParams(
                    scenario = "top_module_ui_manual_refresh",
                    selector = "MultiTopLivePlayFeedAssemV2 # manualRefreshPage, onSuccess, response.extra?.tabs is null",
                    resultType = "empty",
                    errMsg = "response.extra?.tabs is null",
                    duration = System.currentTimeMillis() - startTime,
                    logId = response.logId
                )
            )
            TraceSection.end("MultiTopLivePlayFeedAssemV2@4806.refreshTopModuleDataBySkylightAPI\$1\$onSuccess\$1")
            return
        }
        // Only the first matching tab is used, and any later tab with type 2 is ignored.
        val liveTab: LiveTab? = tabs.firstOrNull { it.type == 2 }
        if (liveTab == null) {
            reportTopModuleRequestResult(
                TopModuleRequestResultLoggerParams(
                    scenario = "top_module_ui_manual_refresh",
                    selector = "MultiTopLivePlayFeedAssemV2 # manualRefreshPage, onSuccess, mgTab == null",
                    resultType = "empty",
                    errMsg = "mgTab == null",
                    duration = System.currentTimeMillis() - startTime,
                    logId = response.logId
                )
            )
            TraceSection.end("MultiTopLivePlayFeedAssemV2@4806.refreshTopModuleDataBySkylightAPI\$1\$onSuccess\$1")
            return
        }
        try {
            // Malformed content makes fromJson throw, and the catch below turns that into an
            // "error" report instead of a crash.
            val liveTabMG: LiveTabMG? = GsonProvider.gson.fromJson(liveTab.content, LiveTabMG::class.java)
            if (liveTabMG != null && liveTabMG.contentType == 2) {
                val interactionModule = liveTabMG.topLive?.interactionModule
                val tabModule = liveTabMG.topLive?.tabModule
                // Exceptions thrown by refreshTopModule on the main dispatcher are rethrown by
                // withContext into this coroutine, so the catch below reports them too.
                withContext(Dispatchers.Main) {
                    feedAssem.refreshTopModule(interactionModule, liveTabMG, tabModule)
                }
            }
        } catch (e: Exception) {
            // The error code is converted to a string because the logger parameters take text.
            val errorInfo = ErrorInfoFactory.toErrorInfo(e)
            reportTopModuleRequestResult(
                TopModuleRequestResultLoggerParams(
                    scenario = "top_module_ui_manual_refresh",
                    selector = "MultiTopLivePlayFeedAssemV2 # manualRefreshPage, onSuccess, catch error",
                    resultType = "error",
                    errMsg = errorInfo.errorMsg,
                    errCode = errorInfo.errorCode.toString(),
                    duration = System.currentTimeMillis() - startTime,
                    logId = response.logId
                )
            )
            Logger.e("MultiTopLivePlayCardFeedAssemV2", "PlayCardFeedAssemV2 Parse skylight data failed:", e)
            TraceSection.end("MultiTopLivePlayFeedAssemV2@4806.refreshTopModuleDataBySkylightAPI\$1\$onSuccess\$1")
            return
        }
        // This point is also reached when the parsed content is null or its contentType is not 2,
        // so a "success" report does not guarantee that refreshTopModule ran.
        reportTopModuleRequestResult(
            TopModuleRequestResultLoggerParams(
                scenario = "top_module_ui_manual_refresh",
                selector = "MultiTopLivePlayFeedAssemV2 # manualRefreshPage, onSuccess",
                resultType = "success",
                duration = System.currentTimeMillis() - startTime,
                logId = response.logId
            )
        )
        TraceSection.end("MultiTopLivePlayFeedAssemV2@4806.refreshTopModuleDataBySkylightAPI\$1\$onSuccess\$1")
    }
}
