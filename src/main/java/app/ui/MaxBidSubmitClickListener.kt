package app.ui

import X._0En2
import android.view.View
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.bidding.MaxBidFragment
import kotlin.jvm.internal.AwS480S0200000_29

/**
 * Debounced click listener for the "Max Bid" submit button in [MaxBidFragment].
 * On click, tracks the submit and, when a host activity and a view model are
 * available, puts the button into loading state and places the max bid.
 */
class MaxBidSubmitClickListener(
    val fragment: MaxBidFragment,
    val button: _0En2,
) : DebouncedClickListener13(DEBOUNCE_MS) {

    /**
     * A null view is ignored. Tracking fires on every other click, even when no bid is placed.
     */
    override fun onDebouncedClick(v: View?) {
        v ?: return
        AuctionTracker.track("auction_maxbid_submit", fragment.bidViewModel)
        val activity: HostActivity? = ActivityResolver2.resolveActivity(button.context)
        if (activity != null && fragment.bidViewModel != null) {
            // The button enters loading before the bid request. The callback receives the button
            // and the fragment.
            button.setLoading(true)
            val bcmParams = BtmSDK.getBcmChainStandardStringByFinder(
                "a2270.b4180.c000263.d85032",
                PageFinder.via(fragment),
                null,
            )
            // Read again here, so the safe call covers a view model cleared since the check above.
            val vm = fragment.bidViewModel
            vm?.placeBid(
                activity,
                true,
                bcmParams,
                AwS480S0200000_29(button, fragment, 5),
            )
        }
    }

    companion object {
        /** Debounce interval in milliseconds. */
        private const val DEBOUNCE_MS = 300L
    }
}
