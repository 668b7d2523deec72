/*
 * Handles one BillInfoData response for the order-submit view model. When fromOsp and
 * cartFullDataPreloadEnabled are both set, the response is only refreshed, and only when the chunk
 * check asks for it. Otherwise the function first updates the exception UX and the order-edit
 * state. It then either refreshes or applies the data locally: it updates the item list in the
 * background, may apply the bill info, and may show a fallback. Last, it clears the blocking flag
 * on orderStatus unless the data is the first of several chunks.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun OrderSubmitAssemViewModel.checkAndUpdateBillInfoData(
    scope: CoroutineScope,
    fromOsp: Boolean,
    data: BillInfoData?,
    recompute: Boolean,
    changeIndex: Int?,
    request: BillInfoRequest,
    requireDeliveryInfo: Boolean,
    triggerCvLog: Boolean,
    changeInfo: ChangeInfo?
) {
    if (fromOsp && cartFullDataPreloadEnabled) {
        if (data.shouldRefreshChunk(recompute, changeIndex)) {
            refreshBillInfo(data, request, requireDeliveryInfo, triggerCvLog, recompute, changeInfo, fromOsp = fromOsp)
        }
    } else {
        // pendingExceptionUX is overwritten only by a non-null value, while currentExceptionUX
        // below is set even to null.
        data?.exceptionUX?.let { pendingExceptionUX = it }
        val orderStatus = orderStatus
        if (orderStatus != null && orderStatus.isBlocking == true) {
            setState(DisableOrderEdit)
        } else {
            setState(EnableOrderEdit)
        }
        if (data.shouldRefreshChunk(recompute, changeIndex)) {
            refreshBillInfo(data, request, requireDeliveryInfo, triggerCvLog, recompute, changeInfo, fromOsp = fromOsp)
        } else {
            var fallback = true
            val exceptionUX = data?.exceptionUX
            currentExceptionUX = exceptionUX
            val exceptionType = exceptionUX?.exceptionUXType
            // Exception types 8 and 17 turn off the fallback and store the addon order's filterSku
            // as the addon display product id.
            if (exceptionType == 8 || exceptionType == 17) {
                fallback = false
                orderBundle = orderBundle?.copy(
                    addonDisplayProductId = data?.addonOrder?.filterSku
                )
            }
            isRefreshing = false
            isLoadingMore = false
            // This coroutine is launched on IoDispatcher and not joined, so the item-list update
            // runs alongside the steps that follow.
            scope.launch(IoDispatcher) {
                itemList.updateBillInfoVMDataImmediately(this@checkAndUpdateBillInfoData, data, recompute)
            }
            if (!skipBillInfo) {
                val requestChangeInfo = request.changeInfo
                // Bill info is applied unless the request's change type is DEFAULT; a request with
                // no changeInfo still applies it.
                if (requestChangeInfo == null || requestChangeInfo.changeType != ChangeType.DEFAULT.value) {
                    // When cashierKey is true, bill info is applied only on the first pass; when
                    // it is false, it is applied every time. The flag is set even when data is
                    // null.
                    if ((cashierKey.value && (!hasAppliedBillInfo)) || !cashierKey.value) {
                        hasAppliedBillInfo = true
                        if (data != null) {
                            applyBillInfo(data)
                        }
                    }
                }
            }
            if (fallback) {
                if (this@checkAndUpdateBillInfoData.orderStatus == null || this@checkAndUpdateBillInfoData.orderStatus?.isBlocking != true) {
                    showFallback()
                }
            }
        }

        // The flag stays set only for a first chunk that is not also the last. For example,
        // first=true and last=false keeps the flag, while first=true and last=true clears it.
        if ((data == null) || (data.isFirstChunk == true && data.lastChunk == true) || data.isFirstChunk != true) {
            this@checkAndUpdateBillInfoData.orderStatus?.isBlocking = null
        }
    }
}
