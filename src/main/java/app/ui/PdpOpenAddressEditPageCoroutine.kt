/*
 * Opens the address edit page for an unreachable address from product detail, inside the view
 * model's loadWithDelay, then applies the address the user chose. Tracking params from the entry
 * parameters are copied and tagged with previous_page before the page opens. When the page returns
 * an event of type 0, the error handler records the selection and shipping reloads for that
 * address id.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter

internal class PdpOpenAddressEditPageCoroutine(
    private val shippingMgr: PdpShippingHelper,
    private val view: View?
) {
    suspend operator fun invoke() {
        TraceLogger.begin("PdpShippingMgr@cd85.openAddressEditPage\$1")
        val result = shippingMgr.viewModel.loadWithDelay(true) {
            TraceLogger.begin("PdpShippingMgr@cd85.openAddressEditPage\$1\$1")
            val params = LinkedHashMap<String, Any>()
            // Entry params are copied first, so the previous_page value set next replaces any same
            // key they carry.
            params.putAll(shippingMgr.viewModel.enterParam?.trackParams ?: emptyMap())
            params["previous_page"] = "product_detail"
            AddressPageStarter.openAddressEditPage(
                view?.context,
                view?.resolveLane(),
                isNew = false,
                trackParams = JsonMapUtils.toJson(params),
                bizScene = "change_unreachable_address",
                showShopStoreContent = shippingMgr.viewModel.errorHandler.errorCode(),
                isForShippingPurpose = true
            ).also {
                TraceLogger.end("PdpShippingMgr@cd85.openAddressEditPage\$1\$1")
            }
        } as AddressPageStarter.AddressEvent?
        if (result?.type == 0) {
            shippingMgr.viewModel.errorHandler.onAddressSelected(2, result.addressId)
            shippingMgr.viewModel.reloadForAddress(
                false,
                needLoading = true,
                addressId = result.addressId,
                false
            )
        }
        TraceLogger.end("PdpShippingMgr@cd85.openAddressEditPage\$1")
    }
}
