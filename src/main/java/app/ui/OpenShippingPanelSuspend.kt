/*
 * Opens the delivery panel for the normal checkout page, passing the bill's shipping address
 * details along with the logistic choices. It then turns the result into at most two order
 * updates. A chosen pickup point source is stored. An applied logistic change triggers a LOGISTICS
 * update. A pickup point change triggers one only when no logistic update was made, and a map
 * location change triggers one only when no logistic was selected at all.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OspShopViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

suspend fun OspShopViewModel.openShippingPanelSuspend(
    context: Context,
    logisticList: List<LogisticDTO>,
    panelParams: DeliveryState,
    orderSubmitModel: OrderSubmitAssemViewModel,
    rawAddressInfo: DeliveryAddressInfo?,
    page: String,
    paramPair: ParamPair?,
) {
    // Unlike the half-page variant, this passes a fixed page label and a null scale factor.
    val result = DeliveryPanelStarter.openPanel(context, DeliveryPanelStarter.EnterParamForOrderSubmitPage(
        logisticList = logisticList,
        logisticId = panelParams.selectedLogistic?.logisticsServiceId,
        warehouseId = orderSubmitModel.deliveryServiceKey(),
        pickUpPointType = panelParams.pickupPointType,
        multiLogisticsInfo = panelParams.multiLogisticsInfo,
        module = panelParams.logisticModule,
        addressId = orderSubmitModel.billInfo?.shippingAddress?.shippingAddress?.addressId,
        addressInfo = rawAddressInfo,
        jsonAddressNew = orderSubmitModel.billInfo?.shippingAddress?.shippingAddress?.jsonAddress(),
        createOrderInfoFromBill = orderSubmitModel.billInfo?.createOrderInfoFromBill
    ), page, paramPair?.let { params ->
        BtmPageTracker.buildReportParams(orderSubmitModel.trackingParams, params)
    }, "normal_checkout", null)

    DeliveryPanelMonitor.onPanelResult()
    // Set whenever the panel returns any selected logistic, even if applying it changed nothing.
    var hasSelectedLogistic = false
    // Set only when applyLogisticChange returned true and an update was sent.
    var hasUpdateLogistic = false

    // Stored independently of whether a logistic was selected.
    result.selectPickupPointSource?.let { pickupPointSource ->
        orderSubmitModel.pickupPointSource = pickupPointSource
    }

    result.selectedLogistic?.let { selectedLogistic ->
        if (applyLogisticChange(panelParams, selectedLogistic, orderSubmitModel)) {
            orderSubmitModel.needRefresh = true
            // With a null changeReasons list no reason is recorded, but the update still runs.
            orderSubmitModel.changeReasons?.add("change_logistic")
            orderSubmitModel.updateOrder(
                false,
                changeInfo = ChangeInfo(ChangeType.LOGISTICS.value, null, null, null)
            )
            hasUpdateLogistic = true
        }
        hasSelectedLogistic = true
    }

    // A pickup point change only refreshes the order when no logistic update was applied
    if (!hasUpdateLogistic && result.isChangePudo == true) {
        orderSubmitModel.updateOrder(
            false,
            changeInfo = ChangeInfo(ChangeType.LOGISTICS.value, null, null, null)
        )
    }
    // Example: a selected logistic that applies no change plus a map location update sends no
    // update at all, since hasSelectedLogistic is already true.
    if (!hasSelectedLogistic && result.hasUpdateMapLocation == true) {
        orderSubmitModel.updateOrder(
            false,
            isAddressChanged = true,
            changeInfo = ChangeInfo(ChangeType.UPDATE_MAP_LOCATION.value, null, null, null)
        )
    }
}
