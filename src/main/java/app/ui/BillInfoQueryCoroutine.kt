/*
 * Loads bill info through the view model's bill-info sub-model and records the response code on
 * the view model. It also fires a restore-SKU event when one is pending and the response has no
 * new shop orders. It then clears the loading and refreshing flags, notifies the state observer
 * and applies the response with updateBillInfo. The collector gets Unit last, after all these
 * view-model updates.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager

internal suspend fun BillInfoQueryCoroutine(
   viewModel: OrderSubmitAssemViewModel,
   promoBillInfoRequest: BillInfoRequest,
   isRefresh: Boolean,
   changeInfo: ChangeInfo,
   showSubmitAlert: Boolean,
   isSwitchPayment: Boolean,
   valueErrorCollector: ValueErrorCollector<Unit>
) {
    TraceSection.begin("OrderSubmitAssemViewModel@f79d.queryBillInfo\$2");
    // Passing the inverse of hasLoaded flags the first load. A missing extraParams becomes an
    // empty map. If billInfoViewModel is null the response is null, and every later step runs with
    // null data.
    val billInfoResponse: Response<BillInfoData>? =
        viewModel.billInfoViewModel?.loadBillInfo(
            promoBillInfoRequest,
            !viewModel.hasLoaded,
            viewModel.extraParams ?: HashMap(),
            isRefresh,
            changeInfo.changeType,
            null,
        )
    // A null response or code stores null, so an older error code does not linger.
    viewModel.billInfoErrorCode = billInfoResponse?.code?.toString()
    if (viewModel.needRestoreSku) {
        // The flag is reset whether or not the event is sent, so one pending restore is checked
        // once.
        viewModel.needRestoreSku = false
        // No response, no data or no new shop orders: restore the SKU quantities
        if (billInfoResponse?.data?.newShopOrders.isNullOrEmpty()) {
            ServiceManager.get()
                .getService(IEventCenter::class.java)
                .sendEvent("restore_sku_quantity_event", "{}")
        }
    }
    // Both flags are cleared before withState calls onBillInfoStateUpdated.
    viewModel.isBillLoading = false
    viewModel.isRefreshing = false
    viewModel.withState(viewModel::onBillInfoStateUpdated)

    // Data and chunkIndex may be null here when the load gave nothing.
    viewModel.updateBillInfo(
        billInfoResponse?.data,
        promoBillInfoRequest,
        showSubmitAlert,
        isSwitchPayment,
        false,
        billInfoResponse?.chunkIndex,
        changeInfo
    )
    valueErrorCollector.acceptValue(Unit)
    TraceSection.end("OrderSubmitAssemViewModel@f79d.queryBillInfo\$2");
}
