/*
 * Sends pop-card requests for a live room, reporting the message first. Voucher cards of type 3
 * that have a positive task id, outside flash-sale jobs, first fetch the voucher task. Whether
 * that fetch fails or succeeds, the direct request still follows; on success the task list is
 * first passed to ComputationHelper4. The direct request builds an optional target id and
 * dispersion info, then hands presenter.fetchPopProduct and a PopCardRequestCallback carrying all
 * of the caller's callbacks to NetworkHelper2.launchDispersion.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.EcMessageApi
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import webcast.data.oec_msg.PopCardInfo
import webcast.data.oec_msg.VoucherItem

/**
 * 弹卡请求器
 * 封装弹卡请求逻辑
 */
class PopCardRequester(
    serviceHolder: ECLiveServiceHolder,
) {

    /**
     * The service holder is kept as its ECLiveService type, and only the voucher-task success path
     * uses it.
     */
    val ecServiceHolder: ECLiveService = serviceHolder

    companion object {

        /**
         * 直接发送弹卡请求（普通请求）
         */
        private fun sendPopCardDirectRequest(
            presenter: PopupCardPresenter,
            message: ECommerceMessage?,
            popCardInfo: PopCardInfo,
            voucherItem: VoucherItem?,
            index: Int,
            isDelayed: Boolean,
            isRetry: Boolean,
            source: String,
            extraParams: Map<String, String>?,
            callback: ((String) -> Unit)?,
            onSuccess: ((PopProductResp?, Boolean, Boolean, ECommerceMessage, Boolean) -> Unit)?,
            onResult: ((Boolean) -> Unit)?,
            shouldDelay: (() -> Boolean)?,
        ) {
            // The start time is captured before any network work and passed to the callback along
            // with the other request context.
            val startTime = System.currentTimeMillis()

            // 准备请求参数
            var targetId: String? = null
            // The target id stays null unless the pin-card config asks for product ids, in which
            // case it is the pop card id as a string.
            if (PinCardConfig2.isPinCardUseProductId()) {
                targetId = popCardInfo.popCardId.toString()
            }
            val roomContext = presenter.roomContext
            // Flash-sale jobs send no dispersion info, while other rooms get dispersion info built
            // for type 1 and the room id string.
            val dispersionInfo = if (roomContext.isFlashSaleJob) {
                null
            } else {
                // If room is null, the safe call makes the id string the text "null" rather than
                // throwing.
                DispersionInfoFactory.getDispersionInfo(1, roomContext.room?.id.toString())
            }
            NetworkHelper2.launchDispersion(
                presenter.roomContext.room?.id.toString(),
                1,
                false,
                dispersionInfo,
                {
                    // The fetch is passed as a lambda, so it runs only when launchDispersion calls
                    // it, not at this point.
                    presenter.fetchPopProduct(
                        popCardInfo,
                        targetId,
                        voucherItem,
                        index,
                        message
                    )
                },
                PopCardRequestCallback(
                    presenter,
                    startTime,
                    message,
                    popCardInfo,
                    source,
                    isRetry,
                    extraParams,
                    shouldDelay,
                    callback,
                    onResult,
                    onSuccess,
                    isDelayed
                )
            )
        }
    }

    /**
     * 发送弹卡请求（代金券任务弹卡先查询任务信息）
     *
     * @param presenter 弹卡上下文
     * @param message 消息对象
     * @param popCardInfo 弹卡信息
     * @param voucherItem 代金券信息
     * @param index 索引
     * @param isDelayed 是否延迟
     * @param isRetry 是否重试
     * @param source 来源
     * @param extraParams 额外参数
     * @param callback 错误回调
     * @param onSuccess 成功回调
     * @param onResult 结果回调
     * @param shouldDelay 延迟判断回调
     */
    fun sendPopCard(
        presenter: PopupCardPresenter,
        message: ECommerceMessage?,
        popCardInfo: PopCardInfo,
        voucherItem: VoucherItem?,
        index: Int,
        isDelayed: Boolean,
        isRetry: Boolean,
        source: String,
        extraParams: Map<String, String>?,
        callback: ((String) -> Unit)?,
        onSuccess: ((PopProductResp?, Boolean, Boolean, ECommerceMessage, Boolean) -> Unit)?,
        onResult: ((Boolean) -> Unit)?,
        shouldDelay: (() -> Boolean)?,
    ) {
        // Reporting happens once per sendPopCard call, before either branch, and is skipped for a
        // null message.
        if (message != null) {
            ECommerceMessageReporter.report(message)
        }

        val voucherType = popCardInfo.popCardType
        // Example: type 3 with taskId 42 in a normal room takes the task-query path, while taskId
        // 0, a null voucher or a flash-sale job goes straight to the direct request.
        if (voucherType == 3 && voucherItem != null && voucherItem.taskId > 0L && !presenter.roomContext.isFlashSaleJob) {
            val currentUserID = ServiceManager.get().getService(IUserService::class.java).currentUserID
            val api = EcMessageApi.instance
            val roomId = presenter.roomContext.room?.id.toString()
            // The voucher is already known to be non-null here, so the task id is its decimal
            // text, for example 42 becomes "42".
            val taskId = voucherItem?.taskId?.toString() ?: ""
            api.fetchVoucherTask(
                roomId,
                currentUserID,
                taskId,
                callback = object : ShortTouchService.Callback {
                    override fun result(result: VoucherGetTaskListResp?, exception: Exception?) {
                        // A failed task fetch does not block the card, because the direct request
                        // is still sent with the same arguments.
                        if (exception != null) {
                            sendPopCardDirectRequest(
                                presenter,
                                message,
                                popCardInfo,
                                voucherItem,
                                index,
                                isDelayed,
                                isRetry,
                                source,
                                extraParams,
                                callback,
                                onSuccess,
                                onResult,
                                shouldDelay
                            )
                        } else {
                            // The task list, even when empty or missing, is passed on first, and
                            // then the card is sent.
                            ComputationHelper4.dispersionInfos(
                                result?.getTaskList(),
                                ecServiceHolder
                            )
                            sendPopCardDirectRequest(
                                presenter, message, popCardInfo, voucherItem,
                                index, isDelayed, isRetry, source,
                                extraParams, callback, onSuccess,
                                onResult, shouldDelay
                            )
                        }
                    }
                }
            )
            // The return keeps the direct request below from being sent a second time, since the
            // task callback sends it instead.
            return
        }
        // Non-voucher cards, and voucher cards without a usable task, go directly to the request.
        sendPopCardDirectRequest(
            presenter,
            message,
            popCardInfo,
            voucherItem,
            index,
            isDelayed,
            isRetry,
            source,
            extraParams,
            callback,
            onSuccess,
            onResult,
            shouldDelay
        )
    }
}
