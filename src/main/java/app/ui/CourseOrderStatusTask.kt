/*
 * Polls the course order status endpoint for a payment stage, going through ApiRequestHelper with
 * the show entrance, path and empty extra params, and keeping the response's data. While polling
 * runs, a ContractIdExtractor handles socket order messages.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi
import com.bytedance.android.livesdk.comp.impl.pcs.infra.payment.course.model.SMBOrderMessage
import webcast.api.smb.GetSMBCourseOrderStatusResponse

/**
 * 课程订单状态查询
 */
class CourseOrderStatusTask(stage: PaymentStage) :
    CheckOrderTask<SMBOrderMessage, GetSMBCourseOrderStatusResponse.Data>(
        CourseTemplateFetchData::class.java,
        stage
    ) {

    private var messageHandler: WsMessageHandler<SMBOrderMessage>? =
        ContractIdExtractor()

    override fun getMessageHandler() = messageHandler

    /**
     * Status 2 keeps polling; any other status counts as complete.
     */
    override fun isComplete(data: GetSMBCourseOrderStatusResponse.Data) =
        data.status != 2

    override suspend fun pollSuspend() =
        ApiRequestHelper.request(
            params?.showEntrance ?: "",
            "/smb/course/order/status/",
            emptyMap(),
            { it.data },
            {
                ServiceLocator.get(PcsApi::class.java).getSMBOrderStatusSuspend(
                    params?.orderId ?: 0L,
                    logEvent?.name ?: ""
                )
            }
        )

    /**
     * Clearing the handler makes getMessageHandler return null, so socket messages stop being
     * handled once polling ends.
     */
    override fun onPollingFinished() {
        messageHandler = null
    }
}
