/*
 * Opens the address list page through the view model's fetchAfterDelay and awaits an AddressEvent.
 * Only an event of type 3 is tracked with code 1, and sku data is then requested again for that
 * event's address id.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter

internal class OpenAddressListPage(var helper: SeaShippingHelper, var view: View) {
    suspend operator fun invoke() {
        TraceLogger.begin("SeaPdpShippingMgr@58d9.openAddressListPage\$1")
        val event: AddressPageStarter.AddressEvent? = helper.viewModel.fetchAfterDelay(
            SeaPdpOpenAddressListPageInvoker(this.helper, this.view), true
        ) as AddressPageStarter.AddressEvent?
        if (event != null && event.type == 3) {
            helper.viewModel.addressTracker.track(1, event.addressId)
            // As in the edit-page flow, the reload uses the returned address id rather than the
            // one currently resolved by the view model.
            helper.viewModel.requestSkuData(false, true, event.addressId, false)
        }
        TraceLogger.end("SeaPdpShippingMgr@58d9.openAddressListPage\$1")
    }
}
