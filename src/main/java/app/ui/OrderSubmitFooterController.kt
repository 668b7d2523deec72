/*
 * Wires the order submit fragment's footer. updateFooter copies the footer's price breakdown into
 * view model state, and onFooterReady registers a provider that builds request params each time it
 * is invoked.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitSlashFragment
import com.ss.android.ugc.aweme.poi.osp.repo.model.OrderSummaryData

class OrderSubmitFooterController(private val fragment: PoiOrderSubmitSlashFragment) :
    CheckoutActions {

    override fun updateFooter() {
        // A missing footer value makes priceBreakdownData null in the new state.
        val orderSummary = fragment.getValue2(ComponentKey("osp_footer")) as OrderSummaryData?
        val priceBreakdownData = orderSummary?.getPriceBreakdownData(fragment.presenter)
        fragment.orderSummaryViewModel2.setState {
            copy(priceBreakdownData = priceBreakdownData)
        }
    }

    override fun onFooterReady() {
        fragment.setRequestParamProvider { fragment.buildRequestParams() }
    }
}
