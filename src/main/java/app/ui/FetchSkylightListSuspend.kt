/*
 * Fetches only the skylight room list and turns the outcome into view-model state plus one result
 * report. A missing or empty list sets SkylightError, rooms found set Skylight, and any thrown
 * error sets SkylightError with error info; each path carries the caller's current skylight state.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendItem
import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendRoomsReq
import com.ss.android.ugc.aweme.toplive.vm.multi.MultiTopLiveDistributeVM

/**
 * 只拉取天窗列表
 */
suspend fun MultiTopLiveDistributeVM.fetchSkylightList(curSkylightState: SkylightState) {
    // Taken before the request, so each reported duration spans the request and the handling
    // before that report.
    val startTime = System.currentTimeMillis()
    runCatching {
        // A failed cast throws inside runCatching and lands in the failure branch.
        val api = operatorHolder.value.operator as RecommendRoomsApi
        val req = RecommendRoomsReq().apply {
            reqFrom = "toplive_mg_skylight"
            enterSource =
                "${RoomConfigHolder.provider.config.mEnterRoomConfig.mRoomsData.enterFromMerge}_${RoomConfigHolder.provider.config.mEnterRoomConfig.mRoomsData.enterMethod}"
            liveDynamicFeatures = MultiTopLiveDistributeVM.buildFeatureJson()
        }
        api.getRecommendRooms(req)
    }.onSuccess { response ->
        if (response.data?.items.isNullOrEmpty()) {
            setState {
                SkylightError(curSkylightState)
            }
            MultiGuestLogger.reportSkylightRequestResult(
                LiveSkylightRequestResultLoggerParams(
                    source = "MultiTopLiveDistributeVM#fetchSkylightList it.data?.items is null",
                    duration = (System.currentTimeMillis() - startTime),
                    result = "error",
                    logId = response.logId ?: "",
                    errorMsg = "skylight list is null",
                )
            )
        } else {
            // For example, three items with one lacking a room yield two; if none has a room the
            // state is still Skylight with an empty list.
            val handpickDataList = mutableListOf<RecommendItem>()
            // Only items that carry a room are kept; the room gets the item's request id.
            response.data?.items?.forEach {
                it.room?.let { room ->
                    room.requestId = it.requestId
                    handpickDataList.add(it)
                }
            }
            setState {
                Skylight(handpickDataList, curSkylightState)
            }
            MultiGuestLogger.reportSkylightRequestResult(
                LiveSkylightRequestResultLoggerParams(
                    source = "MultiTopLiveDistributeVM#fetchSkylightList it.data?.items success",
                    duration = (System.currentTimeMillis() - startTime),
                    result = "success",
                    logId = response.logId ?: ""
                )
            )
        }
    }.onFailure { t ->
        val errorInfo = t.toErrorInfo()
        setState {
            SkylightError(curSkylightState, errorInfo)
        }
        MultiGuestLogger.reportSkylightRequestResult(
            LiveSkylightRequestResultLoggerParams(
                source = "MultiTopLiveDistributeVM#fetchSkylightList onFailure",
                duration = (System.currentTimeMillis() - startTime),
                result = "error",
                logId = errorInfo.logId ?: "",
                errorCode = errorInfo.errorCode.toString(),
                errorMsg = errorInfo.errorMsg,
            )
        )
        Logger.error("MultiTopLiveDistributeVM", "fetchRoomList: ", t)
    }
}
