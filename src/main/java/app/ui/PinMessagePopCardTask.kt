/*
 * Runs the pop-card step for a pinned shopping message inside a trace section. It may wait 400 ms,
 * then reports the message timing. When the message's second action carries dispersion delay
 * bounds, it records them for the room. Last, it sends the pop card if the message has pop card
 * info. The handler argument supplies the message, presenter, requester and callbacks used
 * throughout.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.DelayParam
import com.bytedance.android.livesdk.model.message.DispersionInfo
import kotlinx.coroutines.delay
import webcast.data.oec_msg.OecLiveShoppingMessageV2

suspend fun PinMessagePopCardTask(
    needDelay: BooleanHolder,
    startTime: ExplanationMessageHandler,
    shopMessage: OecLiveShoppingMessageV2,
    timestamp: Long,
) {
    TraceSection.begin("PinMessageHandler@de97.popCard\$1")
    // The wait happens only when the shared flag is set and shouldSkipPopCardDelay returns false.
    if (needDelay.element && !shouldSkipPopCardDelay()) {
        delay(400)
    }
    // This is taken after any wait, so the reported end time includes the delay.
    val endTime = System.currentTimeMillis()
    startTime.message?.let { message ->
        ECommerceMessageReporter.report(message, timestamp, endTime)
    }
    // Only the first atom action of type 1001 whose request item has dispersion params is used;
    // otherwise nothing is recorded.
    shopMessage.actions[1]?.atomActions
        ?.find { it.type == 1001 }
        ?.requestItem?.takeIf { it.dispersionParam != null }
        ?.let { param ->
            val roomId = startTime.presenter.roomContext.room?.id.toString()
            val delay = DispersionInfo().apply {
                // Request scene decides the dispersion path
                this.dispersionPath = when (param.scene) {
                    // For example, scene 1002 gives path 3, and any unlisted scene gives 0.
                    1001 -> 1
                    1002 -> 3
                    1003 -> 6
                    else -> 0
                }
                this.delayParam = DelayParam().apply {
                    minDelayMs = param.dispersionParam.minDelayMs
                    maxDelayMs = param.dispersionParam.maxDelayMs
                }
            }
            HotRoomPathResolver.updateDispersionInfos(roomId, listOf(delay))
        }
    // The voucher is looked up by the pop card's id and sent with the "message_request" source
    // tag.
    shopMessage.commerceInfo
        ?.takeIf { it.popCardInfo != null }
        ?.let { info ->
            startTime.requester.sendPopCard(
                startTime.presenter,
                startTime.message,
                info.popCardInfo,
                info.voucherInfo?.get(info.popCardInfo.popCardId),
                startTime.position,
                false,
                false,
                "message_request",
                startTime.extraParams,
                startTime.onError,
                startTime.productCallback,
                startTime.onResult,
                startTime.shouldDelay
            )
        }
    TraceSection.end("PinMessageHandler@de97.popCard\$1")
}
