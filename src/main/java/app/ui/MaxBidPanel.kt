/*
 * Builds the max-bid popup on top of BidPopupView. It inflates its own layout into itself through
 * a themed inflater, then fills the base class's view fields and sets its max-bid click action.
 */
package app.ui

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.bidding.UsBidViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS240S0300000_29
import kotlin.jvm.internal.AwS556S0100000_29

class MaxBidPanel(
    context: Context,
    model: UsBidViewModel,
    activity: HostActivity,
    fragment: AwS556S0100000_29,
) : BidPopupView(context, null, 0, model, activity, fragment) {

    init {
        // Cloning the inflater with this themed wrapper makes the layout's attributes resolve
        // against this style instead of the context's own theme. If no inflater comes back,
        // nothing is inflated.
        val themedWrapper = ContextThemeWrapper(context, R.style.aax)
        val themeInflater: LayoutInflater? =
            ViewUtils5.getInflater(context).cloneInContext(themedWrapper)
        themeInflater?.let { layoutInflater ->
            ViewUtils5.inflateInto(
                resId = R.layout.by7,
                inflater = layoutInflater,
                parent = this,
            )
        }

        // These lookups must follow the inflation; without it they all return null.
        tipInfoLayout = findViewById(R.id.boy)
        ecommerceliveBtnBid = findViewById(R.id.g6o)
        ecommerceliveBtnMaxBid = findViewById(R.id.g6t)
        shipmentIcon = findViewById(R.id.uhp)
        bidCardView = findViewById(R.id.bot)

        maxBidClickAction = AwS240S0300000_29(this, model, context, 16)
    }
}
