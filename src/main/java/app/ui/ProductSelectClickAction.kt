/*
 * Runs when a product on the card is picked. It sends the add-product and pick events, records a
 * positive click for the frequency rules, and then starts the background submission of the
 * product. The events and the click record happen even when the product has no id; only the
 * submission is skipped in that case.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.ProductSelectInfo
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS240S0300000_29
import kotlin.jvm.internal.AwS556S0100000_29

internal class ProductSelectClickAction(
    val aweme: Aweme?,
    val itemOrder: Int,
    val info: ProductSelectInfo,
    val productCardView: ProductCardViewHolder3,
    val clickView: CardActionButton
) : Function0<Unit> {
    override fun invoke() {
        ProductCardTracker.reportAddProduct(aweme)
        if (aweme != null) {
            // item_order here is zero-based, the same as in the affiliate product show and click
            // events.
            val params = ProductCardTracker.buildCommonParams(aweme, null)
            params["item_order"] = itemOrder
            val productId = info.productId
            params["product_id"] = productId ?: ""
            params.putAll(ProductCardTracker.getProductDaInfo(aweme, productId))
            EventLogger.log("tiktokec_pick_affiliate_product", params)
        }
        // A positive click trims the stored click history, as recordClickAction shows.
        ProductCardFrequency.recordClickAction(aweme, true)
        val productIdText = info.productId?.toString()
        val onAddProduct = AwS240S0300000_29(
            productCardView,
            clickView,
            info,
            5,
        )
        val onCloudControlDisabled = AwS556S0100000_29(
            productCardView,
            294
        )
        // Submits the selected product asynchronously
        if (productIdText != null) {
            // ProductSelectTask receives the id text and both callbacks built above, and it runs
            // in a scope on the background dispatcher.
            CoroutineLauncher.launch(
                ScopeFactory.create(DispatcherProvider.background),
                null,
                null,
                ProductSelectTask(productIdText, onAddProduct, onCloudControlDisabled, null),
                3
            )
        }
    }
}
