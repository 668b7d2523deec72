/*
 * Forwards a page's e-commerce card display state to the e-commerce service, asks the feed card
 * service to refresh, then answers success. All values are converted before either service is
 * called, so a conversion failure stops both calls.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.ecommerce.ug.common.service.IEcUgCommonService
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.service.IFeedEcCardService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * Updates the e-commerce card display state and refreshes the feed e-commerce card.
 */
class EcCardHandler : BaseEcCardHandler() {

    override fun handle(params: XBaseParamModel, callback: CompletionBlock<XBaseResultModel>, sdkContext: BridgeContext2) {
        val param = params as EcCardParamModel

        try {
            // Subtype and trigger condition are required numbers. The four values below stay null
            // when absent and are passed on as null.
            val cardSubtype = param.cardSubtype.toInt()
            val triggerCondition = param.triggerCondition.toInt()
            val showTime = param.showTime?.toLong()
            val dislikeClickCount = param.dislikeClickCount?.toInt()
            val dislikeClickTime = param.dislikeClickTime?.toLong()
            val notDisplayCount = param.notDisplayCount?.toInt()

            // 通过电商服务更新透出状态和不喜欢操作信息
            pluggableSpi(IEcUgCommonService::class.java)?.updateCardState(
                cardSubtype = cardSubtype,
                triggerCondition = triggerCondition,
                showTime = showTime,
                dislikeClickCount = dislikeClickCount,
                dislikeClickTime = dislikeClickTime,
                notDisplayCount = notDisplayCount,
            )

            // A missing service skips its call without notice, and success is reported either way.
            val feedService = pluggableSpi(IFeedEcCardService::class.java)
            feedService?.refreshCard()

            callback.onSuccess(
                XModelFactory.createModel(
                    IBridgeSdkContext?.getContainerID(),
                    EcCardResultModel::class
                ),
                "success"
            )

        } catch (e: Throwable) {
            // Any throwable from conversion or from either service ends here and is returned with
            // code 0 and the exception message.
            BridgeCallbacks.sendError(callback, 0, "err: ${e.message}")
        }
    }
}
