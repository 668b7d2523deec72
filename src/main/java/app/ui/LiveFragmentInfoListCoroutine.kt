/*
 * Fetches fragment and highlight data for live replays, reports the request's cost and status,
 * then merges the results into the view model's current replay items. It returns the merged list,
 * or null when nothing was merged.
 */
package app.ui

import com.bytedance.android.live.network.response.BaseResponse
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.data.LiveReplayApi
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.data.LiveReplayListViewModel
import alrelin.api.anchor.AnchorLiveFragmentListResponse

suspend fun liveFragmentInfoListCoroutine(
    model: LiveReplayListViewModel,
    liveId: String,
    startTime: Long,
    resultCode: Int?
): ArrayList<ReplayItem>? {
    TraceLogger.begin("LiveReplayListViewModel@885a.getLiveFragmentInfoList\$1")

    val loader = model.replayRepo.loader
    val api = loader.holder.apiLazy.value as LiveReplayApi

    val response: BaseResponse<AnchorLiveFragmentListResponse.ResponseData>? =
        api.getLiveFragmentInfos(liveId, 6)

    // Counts from the caller's startTime, so the cost covers everything since then, not only this
    // request.
    val elapsed = System.currentTimeMillis() - startTime

    // Maps the result code to a report status: -1 gives 0, 0 gives 1, and any other code or null
    // gives 2.
    val statusCode = resultCode?.let { code ->
        when (code) {
            -1 -> 0
            0 -> 1
            else -> 2
        }
    } ?: 2

    ReplayReporter.report(
        elapsed, statusCode, "/anchor/live_fragment/list/",
        apiStatusCode = response?.statusCode
    )
    Logger26.log(
        "LiveReplayListViewModel",
        "getLiveFragmentInfoList cost: ${elapsed}  ".toString()
    )

    // Stays null when the response or its data is missing or the view model has no items.
    var currentList: ArrayList<ReplayItem>? = null
    val responseData = response?.data
    if (responseData != null) {
        val allItems = model.listGetAll()
        if (allItems != null) {
            // Only the list container is new; the ReplayItem objects are the same references, so
            // the edits below change those instances too.
            val items = ArrayList<ReplayItem>()
            items.addAll(allItems)
            currentList = items

            items.forEach { item ->
                val fragmentData = responseData.roomMap[item.roomReplay.id] ?: return@forEach
                item.fragments.clear()
                item.fragments.addAll(fragmentData.fragmentList)
                // A missing highlight collection clears the elements and sets an empty prompt
                // instead of keeping stale values.
                item.highlightCollection.elementList.clear()
                item.highlightCollection.elementList.addAll(
                    fragmentData.highlightCollection?.elementList ?: emptyList()
                )
                item.highlightCollection.prompt = fragmentData.highlightCollection?.prompt ?: ""
                item.changed = true
            }

            // The list is written back once, after every matching item has been updated.
            model.listSetItems(items)
        }
    }
    TraceLogger.end("LiveReplayListViewModel@885a.getLiveFragmentInfoList\$1")
    return currentList
}
