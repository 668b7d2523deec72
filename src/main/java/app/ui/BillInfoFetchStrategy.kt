/*
 * Fetches bill info for a BillInfoRequest key by resolving a priority through BillFetchRule,
 * rebuilding the request with that value, and handing a BillInfoFetcher to a preload task queue.
 * The coroutine suspends until the fetcher resumes the captured continuation, so the result
 * arrives only when the enqueued task runs. Keys of any other type yield null at once.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoResponse
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AwS545S0100000_18

/**
 * Overrides BillInfoPreloader's request hook, which PreloadBillInfoCoroutine can invoke after an
 * optional delay.
 */
class BillInfoFetchStrategy : BillInfoPreloader() {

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
        // The cache key doubles as the request; when it is not a BillInfoRequest, nothing is
        // scheduled and null is returned.
        val src = cacheKey as? BillInfoRequest ?: return null
        // A missing enter-track record is passed to the rule as -1.
        val traceType = enterTrack?.type ?: -1
        // The caller's priority is not used directly; the rule's result, computed from page name,
        // trace type and that priority, is what goes into the request.
        val resolvedPriority = BillFetchRule.resolve(
            pageName, traceType, priority, AwS545S0100000_18(cacheKey, 2685), 0, null,
        )
        // Positional copy that takes every other argument from src and puts resolvedPriority
        // between retryTime and addonScene, so only that slot can differ from the source.
        val patched = src.copy(
            src.buyerAddrId,
            src.buyType,
            src.orderShop,
            src.withProductInfo,
            src.withSellerInfo,
            src.withAddressInputItem,
            src.withPreRiskParam,
            src.promotionIds,
            src.useUserSelection,
            src.claimVoucherTypeIds,
            src.claimVoucherMetas,
            src.isNewPayment,
            src.paymentMethod,
            src.orderRequestParams,
            src.serverIssuedParams,
            src.activityIds,
            src.selectedAddonSKUIds,
            src.trafficSourceList,
            src.noticeVoucherTypeId,
            src.addOnProductInfos,
            src.oneStepOrderType,
            src.isFromFollow,
            src.billInfoParams,
            src.selectedVoucherMetas,
            src.preLogId,
            src.pageSourceInfo,
            src.clientTemplate,
            src.useBonusRedeem,
            src.extraInfo,
            src.changeInfo,
            src.activityUserSelection,
            src.useActivityUserSelection,
            src.needCheckAddressUpgrade,
            src.oneClickPayContextString,
            src.addonPanelSnapInfo,
            src.ospScene,
            src.selectAddonOrderSkus,
            src.shippingAddressParam,
            src.emailAuthorizationSnapInfo,
            src.retryTime,
            resolvedPriority,
            src.addonScene,
            src.hideShippingAddonPanel,
            src.billInfoClientParam,
            src.identityInfo,
            src.paymentParam,
            src.payTrackInfo,
            src.couponSelectedStatus,
            src.financingDetails,
            src.previousPayOrderId,
            src.pipoErrorCodeParams,
            src.payRiskControlParams,
            src.withDonation,
            src.refundableSampleSelectStatus,
            src.displayedAddonProductId,
            src.ageConfirmStatus,
        )
        // The fetch runs as a scheduled preload task; the fetcher resumes this continuation.
        return suspendCoroutine { cont ->
            val fetcher = BillInfoFetcher(
                viewModel, patched, dialogData, orderType, cartInfo,
                enterTrack, preloadType, cont,
            )
            // Without a preload type, the task is keyed by the full-data name.
            val mapKey = preloadType?.name ?: "PRELOAD_FULL_DATA_API"
            val channelId = 2
            val info = PreloadTaskInfo(
                "ec_pdp_to_osp_preload",
                mapKey,
                "api",
                2,
                1,
                fetcher,
                null,
                channelId,
                null,
                null,
            )
            // The safe call means no task is enqueued when getInstance returns null; the
            // continuation is resumed only from within the fetcher.
            ImageMonitorSender.getInstance()?.enqueue(info)
        }
    }
}
