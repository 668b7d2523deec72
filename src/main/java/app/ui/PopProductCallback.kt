/*
 * Handles the result of a pop-product request for an explanation card widget. A failure is
 * reported with its cost and error. A successful response is logged, matched against the
 * triggering message and, on a match, handed to a display task on the fast main dispatcher. For an
 * audience viewer whose message has action type 1, the data is also posted to the event center on
 * the IO pool, and a delayed showPopCard retry may be scheduled if the same card is still on
 * screen. onResponse ends with a CardReporter report whatever the outcome.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.DispersionInfo
import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Holds the request context so both callbacks can compute cost from requestStartTime, and so a
 * retry can replay showPopCard with the same source, forceShow, message, isPrefetch and
 * sourceType.
 */
class PopProductCallback(
    private val widget: ExplanationCardWidget,
    private val requestStartTime: Long,
    private val message: ECommerceMessage?,
    private val isPrefetch: Boolean,
    private val needPin: Boolean,
    private val dispersionInfo: DispersionInfo?,
    private val source: String?,
    private val forceShow: Boolean,
    private val sourceType: Int?
) : NetworkCallback<BaseResponse<PopProductResp>> {
    override fun onFailure(
        call: RequestOutcome<BaseResponse<PopProductResp>>,
        throwable: Throwable
    ) {
        // Elapsed milliseconds since the request started; for example, a start at 1000 and a
        // failure at 1450 reports 450.
        val cost = System.currentTimeMillis() - requestStartTime
        // isCardShown and from both depend on whether a message triggered the request, so a call
        // without a message reports from as "other".
        CardReporter.report(
            eventType = ExplanationCardWidget.getEventType(), 
            roomId = widget.getRoom()?.id?.toString(),
            hasCard = false, 
            lynxRequestCost = cost, 
            errorCode = -7, 
            errorMsg = throwable.message,
            isCardShown = message != null,
            pageType = widget.getPageType(),
            isPrefetch = false,
            needPostProcessCard = false,
            from = if (message != null) {
                "message_request"
            } else {
                "other"
            },
            isPrefetchOa = isPrefetch,
            extraParams = widget.extraParams,
            stickerType = sourceType
        )
        PopCardResultLogger.logResult(widget.getRoom()?.id?.toString(), throwable.message, hasOecAutoConfig = false, oecResourceError = false)
    }

    override fun onResponse(
        call: RequestOutcome<BaseResponse<PopProductResp>>,
        response: ApiResponse<BaseResponse<PopProductResp>>
    ) {
        // One timestamp serves both the api_end_time event and the cost below, so the two agree.
        val now = System.currentTimeMillis()
        widget.eventHelper.apply {
            addTimestamp(now, "api_end_time")
            addParam("isFirst", "0", false)
        }
        // The cost is computed before any branching, so the final report carries it even for an
        // unsuccessful response.
        val sinceRequest = now.minus(requestStartTime)
        if (response.isSuccess()) {
            val eventType = if (widget.isAnchor()) {
                EcEventName.ANCHOR_POP_CARD
            } else {
                EcEventName.AUDIENCE_POP_CARD
            }
            val regionCode = RegionCode.GLOBAL.value
            val roomId = widget.getRoom()?.id?.toString()
            val traceId = widget.getRoom()?.requestId
            PrefetchLogger.logShow(eventType.value, regionCode, roomId, traceId)
            // A successful response without data is logged as a resource error with an empty
            // message; the let block below is then skipped, but the final report still runs.
            if (response.body()?.data == null) {
                PopCardResultLogger.logResult(
                    widget.getRoom()?.id?.toString(), 
                    "",
                    hasOecAutoConfig = false, 
                    oecResourceError = true
                )
            }
            response.body()?.data?.let { inner ->
                if (message != null) {
                    // Display goes ahead only when the response card type equals the message's, or
                    // when the message has action type 9 whatever its type; a null message skips
                    // display entirely.
                    if (message.cardType == inner.cardType || message.actionType == 9) {
                        if (!widget.isAnchor()) {
                            if (message?.actionType == 1) {
                                // This block is launched on the IO pool, so it may run
                                // concurrently with the display task launched further down.
                                CoroutineScopeFactory.create(FastMainDispatchers.ioPool).launch {
                                    ServiceManager.get().getService(IEventCenter::class.java)
                                        .postEvent("ec_bag_set_pop_product", JsonMapUtils.toJson(inner))
                                    // With the pin report setting on, exposure is reported from
                                    // the raw response; otherwise the data is serialized, logged
                                    // as a pin event and passed to the presenter.
                                    if (PinReportSetting.isEnabled()) {
                                        ExposureReporter.report(
                                            response, 
                                            widget.getRoom()?.id?.toString(), 
                                            true
                                        )
                                    } else {
                                        val data = JsonMapUtils.toJson(inner)
                                        val params = JSONObject()
                                        params.put("pin_product_data", data)
                                        ExplanationCardWidget.logPinEvent(1, params)
                                        widget.getPresenter().onEvent(
                                            widget.getRoom()?.id?.toString(), 
                                            data
                                        )
                                    }
                                    // A retry is scheduled only when the response asks for one and
                                    // this request was not made with needPin.
                                    if (inner.needRetry == true && !needPin) {
                                        CoroutineScopeFactory
                                            .create(FastMainDispatchers.fastMainDispatcher)
                                            .launch {
                                                // The delay comes from the dispersion parameters
                                                // when they are present, otherwise 0, so a missing
                                                // dispersion info retries as soon as the coroutine
                                                // runs.
                                                val d = dispersionInfo?.delayParam?.let {
                                                    DispersionDelayUtil.getDelayMillis(
                                                        it
                                                    )
                                                } ?: 0L
                                                DelayHelper.delay(
                                                    d
                                                )
                                                // Retry only if the same product card is still shown
                                                val existCard = widget.getSlotViewModel()
                                                    ?.showState
                                                    ?.value
                                                    ?.takeIf { it.first == true }
                                                    ?.let {
                                                        // The card counts as the same only while the slot is
                                                        // showing and the current card's type and product id
                                                        // string both equal the response's; a null vo gives
                                                        // false.
                                                        val vo = widget.getPopCardState().vo
                                                        vo != null && vo.cardType == inner.cardType &&
                                                            widget.getPopCardState().vo?.productId
                                                                ?.toString() == inner.product?.productId
                                                    } == true
                                                // The retry passes isRetry = true together with the
                                                // original request context back through showPopCard.
                                                if (existCard) {
                                                    widget.showPopCard(
                                                        source, 
                                                        requestStartTime, 
                                                        forceShow, 
                                                        message, 
                                                        isPrefetch, 
                                                        sourceType, 
                                                        isRetry = true
                                                    )
                                                }
                                            }
                                    }
                                }
                            }
                        }
                        // isRePin is decided from the slot's currently visible card before the
                        // display task is started, and it is passed into that task.
                        var isRePin = false
                        // A shown card of another type is replaced by a re-pin
                        widget.getSlotViewModel()
                            ?.showState
                            ?.value
                            ?.takeIf { result -> result.first == true }
                            ?.let {
                                val vo = widget.getPopCardState().vo
                                // For example, a visible card of type 2 and a response of type 3
                                // records a repin action; a visible card of the same type leaves
                                // isRePin false.
                                if (vo == null || vo.cardType != inner.cardType) {
                                    widget.recordAction("repin")
                                    isRePin = true
                                }
                            }
                        // The display runs inside ExplanationCardDisplayTask on the fast main
                        // dispatcher, and refreshState is called right after the launch without
                        // waiting for that task.
                        CoroutineScopeFactory
                            .create(FastMainDispatchers.fastMainDispatcher)
                            .launch(block = ExplanationCardDisplayTask(
                                isRePin, 
                                widget, 
                                inner, 
                                forceShow, 
                                message, 
                                isPrefetch, 
                                needPin
                            )
                            )
                        widget.refreshState(isShow = true)
                    }
                }
            }
        }
        // hasCard needs a successful response plus data from which PopCardHelper resolves a
        // target; null data gives false.
        val hasCard = response.isSuccess() && response.body()?.data?.let { 
            PopCardHelper.getPopCardTargetFromResp(it) != null
        } == true
        // errorCode falls back to 0 when the body is missing; needPostProcessCard is true whenever
        // the message and response card types differ, including when exactly one of them is null.
        CardReporter.report(
            eventType = ExplanationCardWidget.getEventType(), 
            roomId = widget.getRoom()?.id?.toString(),
            hasCard = hasCard, 
            lynxRequestCost = sinceRequest, 
            errorCode = response.body()?.code ?: 0, 
            errorMsg = response.body()?.message,
            isCardShown = message != null,
            pageType = widget.getPageType(),
            isPrefetch = false,
            needPostProcessCard = message?.cardType != response.body()?.data?.cardType,
            from = if (message != null) {
                "message_request"
            } else {
                "other"
            },
            isPrefetchOa = isPrefetch,
            extraParams = widget.extraParams,
            stickerType = response.body()?.data?.cardType
        )
    }
}
