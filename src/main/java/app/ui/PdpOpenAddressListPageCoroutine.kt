/*
 * Opens the address list page from product detail, inside the view model's loadWithDelay, and
 * applies whichever address the user picks. Entry tracking params are copied and tagged with
 * previous_page, and the product id is passed as shopId. Only a returned event of type 3 records
 * the selection with the error handler and reloads shipping for that address id.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter

internal class PdpOpenAddressListPageCoroutine(
    private val shippingMgr: PdpShippingHelper,
    private val view: View?
) {
    suspend operator fun invoke() {
        TraceLogger.begin("PdpShippingMgr@cd85.openAddressListPage\$1")
        val result = shippingMgr.viewModel.loadWithDelay(true) {
            TraceLogger.begin("PdpShippingMgr@cd85.openAddressListPage\$1\$1")
            val params = LinkedHashMap<String, Any>()
            params.putAll(shippingMgr.viewModel.enterParam?.trackParams ?: emptyMap())
            params["previous_page"] = "product_detail"
            AddressPageStarter.openAddressPage(
                view?.context,
                view?.resolveId(),
                JsonMapUtils.toJson(params),
                shopId = shippingMgr.viewModel.productPack?.productId,
                isForShippingPurpose = true
            ).also {
                TraceLogger.end("PdpShippingMgr@cd85.openAddressListPage\$1\$1")
            }
        } as AddressPageStarter.AddressEvent?
        if (result?.type == 3) {
            shippingMgr.viewModel.errorHandler.onAddressSelected(1, result.addressId)
            shippingMgr.viewModel.reloadForAddress(
                false,
                needLoading = true,
                addressId = result.addressId,
                false
            )
        }
        TraceLogger.end("PdpShippingMgr@cd85.openAddressListPage\$1")
    }
}
