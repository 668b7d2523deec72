/*
 * Product row model for list diffing. Identity is the product id, and content equality is full
 * data-class equality. No change payload is offered.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.productlist.data.BroadcastPromotionLogo

data class ProductListItem(
    val productId: String = "",
    val coverUrl: String = "",
    val coverUrlKey: String = "",
    val title: String = "",
    val promotionLogos: List<BroadcastPromotionLogo>? = null,
    val formatOriginPrice: String = "",
    val formatAvailablePrice: String = "",
    val formatPrice: String = "",
    val platform: Int = 0,
    val index: Int = -1 //索引
) : DiffItem {

    override fun areItemTheSame(other: DiffItem): Boolean {
        if (other !is ProductListItem) {
            return false
        }
        // Items with an empty productId never count as the same item, even when both ids are
        // empty.
        return other.productId.isNotEmpty() && other.productId == productId
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        if (other !is ProductListItem) {
            return false
        }
        // Contents are equal only when every field, including title and price, matches.
        return other == this
    }

    /**
     * Returning null means no partial-update payload is offered for a changed item.
     */
    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
