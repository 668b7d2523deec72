/*
 * Handles the result of a pop product request by turning it into a shown card and tracking events.
 * onFailure reports the request with code -7 and the throwable's message, logs a request failure
 * and reports a POP_REQUEST_FAIL step. onResponse stamps api_end_time. On a successful response
 * with data, it attaches request info, validates the data and, if the data agrees with the
 * triggering message, hides a card of another type still on screen and launches PopCardShowAction
 * on the worker dispatcher. Both successful and failed responses are then reported to
 * LiveTrackerHelper and PinCardReporter.
 */
package app.ui

import android.util.Pair
import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp

/**
 * message is the ECommerceMessage that triggered the request, or null. When present, it marks the
 * request as pre-explanation with pin source "message_request"; otherwise the pin source is
 * "other". The cardType property is reported only on failure, while onResponse reports the card
 * type from the body.
 */
class PopProductCallback2(
    val widget: PopCardWidget,
    val requestStartTime: Long,
    val message: ECommerceMessage?,
    val pinned: Boolean,
    val isPinRequest: Boolean,
    val cardType: Int?
) : NetworkCallback<BaseResponse<PopProductResp>> {

    /**
     * A failure is reported with no window and the fixed code -7, with cost measured from
     * requestStartTime to now.
     */
    override fun onFailure(apiCall: ApiCall<BaseResponse<PopProductResp>>, throwable: Throwable) {
        val now = System.currentTimeMillis()
        val currentUserId = PopCardWidget.getCurrentUserId()
        val room = widget.room
        val roomIdStr = room?.id?.toString()
        // This local shadows the message property, so this.message is used wherever the triggering
        // ECommerceMessage is meant.
        val message = throwable.message
        val isPreExplanation = this.message != null
        val liveRole = widget.getLiveRole()
        val pinSource = 
            if (this.message != null){
      "message_request"
  }
  else{
      "other"
  }

        LiveTrackerHelper.trackPopCardRequest(
            currentUserId,
            roomIdStr,
            false,
            now - requestStartTime,
            -7,
            message,
            isPreExplanation,
            liveRole,
            false,
            false,
            pinSource,
            pinned,
            widget.extraParams,
            cardType
        )

        // Besides tracking, the failure goes to EventLogger and to PinCardReporter, whose step
        // carries the card type currently held in the widget's card state rather than the
        // requested one.
        val room2 = widget.room
        val roomIdStr2 = room2?.id?.toString()
        EventLogger.logRequestFail(roomIdStr2, throwable.message, false, false)
        PinCardReporter.reportPinCardMessageStep(
            LynxEventType.POP_REQUEST_FAIL,
            widget.getLiveRole(),
            widget.room?.id?.toString(),
            widget.isNavigating,
            widget.hardwareDecodeOnly,
            widget.hasPermission,
            widget.getCardState().cardVO?.cardType
        )
    }

    override fun onResponse(
        apiCall: ApiCall<BaseResponse<PopProductResp>>,
        apiResponse: ApiResponse<BaseResponse<PopProductResp>>
    ) {
        val now = System.currentTimeMillis()
        val trackingParams = widget.trackingParams
        // api_end_time and isFirst are stamped for every response, successful or not, before any
        // branching.
        trackingParams.putLong(now, "api_end_time")
        trackingParams.putString("isFirst", "0", false)
        val cost = now - requestStartTime
        if (apiResponse.isSuccess) {
            PrefetchEventLogger.logPrefetch(
                (if (widget.isRoomOwner()) EcEventName.ANCHOR_POP_CARD else EcEventName.AUDIENCE_POP_CARD).getValue(),
                RegionCode.US.getValue(),
                widget.room?.id?.toString(),
                widget.room?.requestId
            )
            val body = apiResponse.body
            // A successful call whose body or data is null is logged as a request failure with an
            // empty message, yet it still falls through to the tracking below.
            if (body == null || body.data == null) {
                EventLogger.logRequestFail(widget.room?.id?.toString(), "", false, true)
            }
            val data = apiResponse.body?.data
            if (data != null) {
                // Request info and the start time are attached to the data before it is validated
                // and handed to the launched actions.
                data.requestInfo = RequestInfoExtractor.extract(apiResponse)
                data.requestStartTime = requestStartTime
                PopCardValidator.validate(data, widget.isRoomOwner())
                // The card is shown when there is no triggering message, when card-type matching
                // is disabled, when the message's card type equals the response's, or when the
                // message's action type is 9; otherwise the response is only tracked.
                if (message == null || !(widget.matchCardTypeEnabled.value as Boolean) || message.cardType == data.cardType
                    || message.actionType == 9
                ) {
                    // AudiencePopCardAction runs only for viewers, not the room owner, and only
                    // when there is no message or its action type is 1.
                    if (!widget.isRoomOwner() && (message == null || message.actionType == 1)) {
                        CoroutineLauncher.launch(
                            CoroutineScopeFactory.create(FastMainDispatchers.mainDispatcher),
                            null,
                            null,
                            AudiencePopCardAction(data, apiResponse, widget, null),
                            3
                        )
                    }
                    // A card still shown in the slot with another type is dismissed before the new one
                    var repinned = false
                    // Only a Pair whose first element is exactly true counts as shown. A null view
                    // model, state or Pair skips the hide and leaves repinned false.
                    val showState = widget.slotViewModel?.showState
                    if (showState != null) {
                        val state = showState.value as Pair<*, *>?
                        if (state != null && state.first == true) {
                            val cardVO = widget.getCardState().cardVO
                            if (cardVO == null || cardVO.cardType != data.cardType) {
                                widget.hideCard("repin")
                                repinned = true
                            }
                        }
                    }
                    PopCardValidator.validate(data, widget.isRoomOwner())
                    // repinned is passed to PopCardShowAction, and the action runs on the worker
                    // dispatcher, while refreshPopCard below is called directly on the current
                    // thread.
                    CoroutineLauncher.launch(
                        CoroutineScopeFactory.create(FastMainDispatchers.workerDispatcher),
                        null,
                        null,
                        PopCardShowAction(repinned, widget, data, isPinRequest, message, pinned, null),
                        3
                    )
                    widget.refreshPopCard(true)
                }
            }
        }
        val currentUserId = PopCardWidget.getCurrentUserId()
        val room = widget.room
        val roomIdStr = room?.id?.toString()
        val resp = apiResponse.body
        val data1 = resp?.data
        // hasWindow requires a successful call, non-null data and a pop card target resolved from
        // that data.
        val hasWindow = apiResponse.isSuccess && data1 != null && PopCardHelper.getPopCardTargetFromResp(data1) != null
        // A missing body is reported as code 0 with a null message.
        val code = apiResponse.body?.code ?: 0
        val message = apiResponse.body?.message
        val isPreExplanation = this.message != null
        val liveRole = widget.getLiveRole()
        val request = this.message?.cardType
        val resp2 = apiResponse.body
        val data2 = resp2?.data
        val response = data2?.cardType
        // With no triggering message and no data, both sides are null and this is false. With no
        // message but data of card type 2, it compares null with 2 and is true.
        val isCardTypeChanged = request != response
        val pinSource = 
            if (this.message != null){
      "message_request"
  }
  else{
      "other"
  }
        val resp3 = apiResponse.body
        val data3 = resp3?.data
        // The reported card type comes from the response body, not from the cardType property, so
        // it is null when the body has no data.
        val response2 = data3?.cardType
        LiveTrackerHelper.trackPopCardRequest(
            currentUserId,
            roomIdStr,
            hasWindow,
            cost,
            code,
            message,
            isPreExplanation,
            liveRole,
            false,
            isCardTypeChanged,
            pinSource,
            pinned,
            widget.extraParams,
            response2
        )

        val resp4 = apiResponse.body
        val data4 = resp4?.data
        val success = apiResponse.isSuccess && data4 != null && PopCardHelper.getPopCardTargetFromResp(data4) != null
        // The step is POP_REQUEST_SUCCESS under the same condition as hasWindow, so a call where
        // isSuccess is true but no target is found is still reported as POP_REQUEST_FAIL.
        val event = if (success)
            LynxEventType.POP_REQUEST_SUCCESS
        else
            LynxEventType.POP_REQUEST_FAIL
        PinCardReporter.reportPinCardMessageStep(
            event,
            widget.getLiveRole(),
            widget.room?.id?.toString(),
            widget.isNavigating,
            widget.hardwareDecodeOnly,
            widget.hasPermission,
            widget.getCardState().cardVO?.cardType
        )
    }
}
