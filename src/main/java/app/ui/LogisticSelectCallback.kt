/*
 * Bridges logistic row events to the order screen: completion replays the area click listener on
 * the stored view, and a chosen service id updates the order view model.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo

public class LogisticSelectCallback(
    private val clickListener: LogisticAreaClickListener,
    private val view: View,
    private val adapter: OspOrderAdapter,
    private val skuGroup: DeliveryState,
) : OrderSubmitCallback2 {
    override fun onComplete() {
        clickListener.onClick(view)
    }

    override fun onLogisticSelected(logisticsServiceId: String) {
        // The id is stored under the group id, or an empty key, even when no logistic with that id
        // exists.
        adapter.orderSubmitViewModel.selectedLogisticServiceIds[skuGroup.groupId.orEmpty()] = logisticsServiceId
        val shopViewModel = adapter.shopViewModel
        val orderSubmitViewModel = adapter.orderSubmitViewModel
        val logistic = skuGroup.logistics?.firstOrNull { it.logisticsServiceId == logisticsServiceId }
        // The order is refreshed only when a matching logistic is found and selectLogistic returns
        // true.
        if (logistic != null && shopViewModel.selectLogistic(skuGroup, logistic, orderSubmitViewModel)) {
            orderSubmitViewModel.logisticChanged = true
            orderSubmitViewModel.changeActions.add("change_logistic")
            orderSubmitViewModel.refreshOrderInfo(
                showLoading = false,
                changeInfo = ChangeInfo(OrderChangeType.LOGISTICS.value, null, null, null),
            )
        }
    }
}
