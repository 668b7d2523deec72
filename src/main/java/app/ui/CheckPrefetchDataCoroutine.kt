/*
 * Waits for a prefetched pop-product response and, once it arrives, applies it to the widget and
 * records how the request went. The prefetch entry is removed from PopProductPrefetchCache after
 * the wait, whether or not a response came back. Response data is validated, a
 * UsCheckPrefetchDataAction is launched on the main dispatcher, and the card is either handled
 * directly or requested again, depending on whether it matches the init data. The card is then
 * refreshed, and every non-null response is reported to LiveTrackerHelper with the time since
 * requestStartTime.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.OecInitData
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp

class CheckPrefetchDataCoroutine(
    val deferred: PendingResult<BaseResponse<PopProductResp>>,
    val prefetchId: Long,
    val widget: PopCardWidget,
    val requestStartTime: Long,
    val initData: OecInitData
) {

    /**
     * Must run inside a coroutine because it suspends on deferred.await(); each exit path closes
     * the trace section opened here.
     */
    suspend fun run() {
        TraceSection.begin("AbsUsECLiveExplanationCardWidget@dce0.checkPrefetchData\$1\$1")
        val we = deferred.await()
        // A null result ends the run early, without stamping tracking params or reporting the
        // request.
        if (we == null) {
            PopProductPrefetchCache.prefetchCache.remove(prefetchId)
            TraceSection.end("AbsUsECLiveExplanationCardWidget@dce0.checkPrefetchData\$1\$1")
            return
        }
        PopProductPrefetchCache.prefetchCache.remove(prefetchId)
        // The same now is stored as api_end_time and used below for cost, so the two values agree;
        // for example, requestStartTime 1000 and now 1350 give cost 350.
        val now = System.currentTimeMillis()
        widget.trackingParams.putLong(now, "api_end_time")
        widget.trackingParams.putString("isFirst", "0", false)
        val popProductResp = we.data
        if (popProductResp != null) {
            PopCardValidator.validate(
                popProductResp,
                widget.isRoomOwner()
            )
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(FastMainDispatchers.mainDispatcher),
                null,
                null,
                UsCheckPrefetchDataAction(widget, prefetchId, popProductResp, null),
                3
            )
            // The prefetched card is used only when both cardType and popCardId equal the init
            // data. Otherwise the mismatch is reported, for example "card not match:2 vs 3,10 vs
            // 10", and a fresh card is requested with the init data's card type.
            if (initData.cardType == popProductResp.cardType && initData.popCardId == popProductResp.popCardId) {
                widget.handleResponse(popProductResp, true, true, null, true)
            } else {
                PinCardReporter.reportDataCheck(
                    LynxEventType.DATA_CHECK,
                    prefetchId.toString(),
                    initData.popCardId.toString(),
                    initData.cardType,
                    StringBuilder()
                        .append("card not match:")
                        .append(initData.cardType)
                        .append(" vs ")
                        .append(popProductResp.cardType)
                        .append(',')
                        .append(initData.popCardId)
                        .append(" vs ")
                        .append(popProductResp.popCardId)
                        .toString()
                )
                PopCardWidget.requestPopCard(
                    widget,
                    true,
                    null,
                    true,
                    initData.cardType,
                    2
                )
            }
            widget.refreshPopCard(true)
        }
        val currentUserId = PopCardWidget.getCurrentUserId()
        val room = widget.room
        val roomIdStr = (room?.id)?.toString()
        val data = we.data
        val hasWindow = data != null && PopCardHelper.getPopCardTargetFromResp(data) != null
        val cost = now - requestStartTime
        val code = we.code
        val message = we.message
        val liveRole = widget.getLiveRole()
        val first = initData.cardType
        // The pin source is fixed to "prefetch_pin", and the card type reported is the init
        // data's, not the response's.
        LiveTrackerHelper.trackPopCardRequest(
            currentUserId,
            roomIdStr,
            hasWindow,
            cost,
            code,
            message,
            false,
            liveRole,
            true,
            false,
            "prefetch_pin",
            true,
            widget.extraParams,
            first
        )
        TraceSection.end("AbsUsECLiveExplanationCardWidget@dce0.checkPrefetchData\$1\$1")
    }
}
