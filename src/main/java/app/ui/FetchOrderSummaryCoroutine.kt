/*
 * Fetches an order summary for the SKU panel as a suspend function and writes the outcome into the
 * panel's view model, between begin and end trace calls. A bill is kept only when the response has
 * data and the checkout summary built from it has a price string. In every other case billInfoData
 * is reset to null. The panel is then always refreshed and tracking is switched off.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuPanelAssemVM
import kotlin.jvm.internal.AwS63S1000000_18

class FetchOrderSummaryCoroutine(
    private val oneClickPayManager: OneClickPayManager,
    private val skuPanelViewModel: SkuPanelAssemVM,
    private val view: View
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("SkuPanelAssemVM@6eff.fetchOrderSummary\$1\$1")
        // The request always uses the default change type with no further change details.
        val response = oneClickPayManager.fetchOrder(
            skuPanelViewModel, view, null, null,
            ChangeInfo(ChangeType.DEFAULT.value, null, null, null), false
        )
        val data: BillInfoData? = response?.data
        if (data != null) {
            val oneClickPay = skuPanelViewModel.oneClickPay
            // Payment method resolution runs before the bill is stored, and only when one-click
            // pay exists and its payment switch is on.
            if (oneClickPay != null && oneClickPay.isPaymentSwitchEnabled()) {
                PaymentMethodResolver(skuPanelViewModel).resolvePaymentMethod(OcpOptSettings.getOcpOptModel().emptyPaymentInfoWhenCurrentAvailable)
            }
            skuPanelViewModel.billInfoData = data
            val price = CheckoutItemFactory.createCheckoutItem(data, null, true, null, null, null).summary.price
            val priceStr = price?.priceStr
            if (priceStr != null) {
                skuPanelViewModel.updateSkuState(AwS63S1000000_18(priceStr, 16))
            } else {
                skuPanelViewModel.billInfoData = null
            }
        } else {
            skuPanelViewModel.billInfoData = null
        }
        skuPanelViewModel.refreshPanel()
        skuPanelViewModel.setTrackingEnabled(false)
        TraceLogger.end("SkuPanelAssemVM@6eff.fetchOrderSummary\$1\$1")
    }
}
