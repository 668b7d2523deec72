package app.ui

import android.view.View
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import kotlin.jvm.internal.AwS658S0100000_29

/**
 * Debounced click listener for the step-bid button. On click, reports a button-click
 * tracking event, fires the auction tracker, builds the BCM chain string from the view
 * and places the bid through the view's [com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.bidding.BidViewModel].
 */
class BidButtonClickListener(
    val bidView: AuctionBidView,
) : DebouncedClickListener13(300L) {

    override fun onDebouncedClick(v: View?) {
        // A null view is ignored. Otherwise both tracking events fire even when no view model
        // exists.
        v ?: return

        // Track step-bid button click
        bidView.trackButtonClick(
            "step_bid",
            false,
        )

        // Auction tracker
        AuctionTracker.track(
            "auction_popup_bid_click",
            bidView.viewModel,
        )

        // Build BCM parameters and delegate to ViewModel
        val bcmParams = BtmSDK.getBcmChainStandardStringByFinder(
            "a2270.b4180.c61624.d44148",
            PageFinder.via(bidView),
            null,
        )
        val vm = bidView.viewModel

        // The BCM string is built before this check, and only the bid placement depends on the
        // view model.
        if (vm != null) {
            vm.placeBid(
                bidView.hostActivity,
                false,
                bcmParams,
                AwS658S0100000_29(bidView, 7),
            )
        }
    }
}
