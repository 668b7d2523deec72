/*
 * Cancels an order only when the first SKU of the first main order of the first shop order in the
 * model's bill info uses the paid-coupon sale mode. It then logs whether the cancel succeeded
 * through the model's tracker. All of this runs between a begin and end trace call.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.api.OrderSubmitApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CancelOrderRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CancelOrderResponse
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import java.util.LinkedHashMap

suspend fun CancelOrderContinuation(model: MiniOspViewModel) {
    TraceLogger.begin("MiniOspViewModel@8f4.cancelOrder\$1")
    // If any level is null or any list is empty, value is null and no cancel request is sent.
    val value = model.billInfoData?.newShopOrders?.let { ListUtils17.getOrNull(0, it) }
            ?.mainOrderInfos?.let { ListUtils17.getOrNull(0, it) }
            ?.packedSkus?.let { ListUtils17.getOrNull(0, it) }
            ?.let { sku ->
                val productSaleModes = sku.productSaleModes
                // Only the first sale mode is compared, so a paid-coupon mode later in the list
                // does not match.
                productSaleModes != null && ListUtils17.firstOrNull(productSaleModes) == SaleModeType.PAID_COUPON.value
    }

    if (value == true) {
        val response: CancelOrderResponse = OrderSubmitApi.cancelOrder(CancelOrderRequest
            (
            model.cancelParams.orderIdList?.let { ListUtils17.firstOrNull(it) },
            null,
            null,
            null, null
            ).apply {
                // orderId comes from orderIdValue and is set after construction. It is separate
                // from the first orderIdList entry passed to the constructor.
                orderId = model.orderIdValue?.toString()
            })
        val tracker = model.tracker
        val params = LinkedHashMap<String, Any>()
        params["product_type"] = 1
        // A null code or any nonzero code logs 0, and only code 0 logs 1.
        params["is_success"] = if (response.code == null || response.code != 0) 0 else 1
        tracker.logEvent("rd_cancel_order_result", params)
    }
    TraceLogger.end("MiniOspViewModel@8f4.cancelOrder\$1")
}
