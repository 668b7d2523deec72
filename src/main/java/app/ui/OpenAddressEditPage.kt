/*
 * Opens the address edit page through the view model's fetchAfterDelay and awaits an AddressEvent.
 * Only an event of type 0 is tracked with code 2, and sku data is then requested again for that
 * event's address id.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter

internal class OpenAddressEditPage(var helper: SeaShippingHelper, var view: View) {
    suspend operator fun invoke() {
        TraceLogger.begin("SeaPdpShippingMgr@58d9.openAddressEditPage\$1")
        val event: AddressPageStarter.AddressEvent? = helper.viewModel.fetchAfterDelay(
            SeaPdpOpenAddressEditPageInvoker(this.helper, this.view), true
        ) as AddressPageStarter.AddressEvent?
        if (event != null && event.type == 0) {
            helper.viewModel.addressTracker.track(2, event.addressId)
            // The event's address id is passed to requestSkuData, so the reloaded sku data uses
            // the address the page returned.
            helper.viewModel.requestSkuData(false, true, event.addressId, false)
        }
        TraceLogger.end("SeaPdpShippingMgr@58d9.openAddressEditPage\$1")
    }
}
