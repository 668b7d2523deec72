/*
 * Opens the delivery panel with half-page order parameters and suspends until it returns a result.
 * When a logistic was selected, its service id is copied onto every SKU of every shop whose id
 * differs. If any SKU changed, the order submit model is marked for refresh and asked to update
 * with a LOGISTICS change.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OspShopViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

suspend fun OspShopViewModel.openShippingPanelForHalfPageSuspend(
    context: Context,
    logisticList: List<LogisticDTO>,
    halfPageParams: HalfMainOrderInfo,
    orderSubmitModel: OrderSubmitAssemViewModel,
    page: String,
    paramPair: ParamPair?,
) {
    // Report params are built only when paramPair is non-null; otherwise null is passed.
    val result = DeliveryPanelStarter.openPanel(context, DeliveryPanelStarter.EnterParamForOrderSubmitPage(
        logisticList = logisticList,
        logisticId = halfPageParams.logistics?.logisticsServiceId,
        warehouseId = orderSubmitModel.deliveryServiceKey(),
        pickUpPointType = halfPageParams.shippingTitle,
        multiLogisticsInfo = halfPageParams.multiLogisticsInfo,
        module = halfPageParams.logisticModule,
    ), page, paramPair?.let { params ->
        BtmPageTracker.buildReportParams(orderSubmitModel.trackingParams, params)
    }, orderSubmitModel.Column, orderSubmitModel.scaleFactor)

    // Runs after every panel result, whether or not anything was selected.
    DeliveryPanelMonitor.onPanelResult()

    result.selectedLogistic?.let { newLogistic ->
        var needUpdate = false
        // Null shopDigests or orderSKUs lists are skipped, leaving needUpdate false.
        orderSubmitModel.shopDigests?.forEach { shop ->
            shop.orderSKUs?.forEach { sku ->
                if (sku.logisticsServiceId != newLogistic.logisticsServiceId) {
                    sku.logisticsServiceId = newLogistic.logisticsServiceId
                    needUpdate = true
                }
            }
        }
        // Reselecting the logistic already on every SKU causes no order update.
        if (needUpdate) {
            orderSubmitModel.needRefresh = true
            orderSubmitModel.updateOrder(
                false,
                changeInfo = ChangeInfo(ChangeType.LOGISTICS.value, null, null, null)
            )
        }
    }
}
