/*
 * A suspending extension on PdpBodyWidget that, between a paired trace begin and end, preloads
 * buyer address data for the PDP cart entry.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpBodyWidget
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartEntryFrom

suspend
fun PdpBodyWidget.pdpCartEntryCoroutine(
) {
    TraceLogger.begin("PdpBodyWidget@984d.initSubscribe$11$1$2")
    // The ids come from the board tracking params. Missing params become an empty map, and a null
    // parse result becomes an empty list.
    BuyerAddressPreloader.preload(TrafficSourceUtils.parseIds(this.viewModel.boardsAbility?.trackParams ?: HashMap())?.toList() ?: emptyList(), CartEntryFrom.PDP, CartEntryScene.CART_ENTRY, "product_detail")
    TraceLogger.end("PdpBodyWidget@984d.initSubscribe$11$1$2")
}
