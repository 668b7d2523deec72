/*
 * Requests preloaded bill info for a PreloadBillInfoRequest key, swapping in a priority resolved
 * by BillFetchRule and calling the view model's preloadBillInfo directly rather than queuing a
 * task.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.preview.preload.dto.PreloadBillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoResponse
import kotlin.jvm.internal.AwS545S0100000_18

class PreloadBillInfoStrategy : BillInfoPreloader() {

    override suspend fun requestBillInfo(
        viewModel: BillInfoViewModel,
        cacheKey: CacheKeyGenerator2,
        dialogData: DialogData2?,
        orderType: Int?,
        cartInfo: PreloadCartExtraInfo?,
        enterTrack: PreloadPdpExtraInfo?,
        pageName: String?,
        priority: Int?,
        preloadType: PreloadType4?,
    ): BillInfoResponse? {
        // Any other key type gives null without calling the view model.
        val src = cacheKey as? PreloadBillInfoRequest ?: return null
        // An absent enter-track record reaches the rule as type -1.
        val traceType = enterTrack?.type ?: -1
        val resolvedPriority = BillFetchRule.resolve(
            pageName, traceType, priority, AwS545S0100000_18(cacheKey, 2686), 0, null,
        )
        // Rebuilt positionally from src with resolvedPriority as the final argument.
        val patched = PreloadBillInfoRequest(
            src.buyerAddrId,
            src.orderShop,
            src.buyType,
            src.trafficSourceList,
            src.oneStepOrderType,
            src.isFromFollow,
            src.preLogId,
            src.billInfoParams,
            src.pageSourceInfo,
            src.clientTemplate,
            src.needCheckAddressUpgrade,
            src.extraInfo,
            src.payRiskControlParam,
            src.preLoadCheckParam,
            resolvedPriority,
        )
        // The view model's response is returned as is.
        return viewModel.preloadBillInfo(
            patched, dialogData, orderType, cartInfo, enterTrack, preloadType,
        )
    }
}
