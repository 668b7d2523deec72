/*
 * Describes one product tile in a recommend feed list, with its position, server and create times,
 * display flags, request data and UI config, and answers the ItemIdentifiable diff callbacks.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductTile
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RecommendFeedUiConfig

data class FeedItem(
    val scene: String,
    val pos: Int,
    val feed: ProductTile,
    val serverTime: Long,
    val createTime: Long,
    val btmInfo: RecommendBtmInfo,
    val showPromotionOrSalesText: Boolean,
    val showStrikeThroughPrice: Boolean,
    val daInfo: String?,
    val requestId: String?,
    val uiConfig: RecommendFeedUiConfig?
) : ItemIdentifiable {

    /**
     * Uses data-class equality, so a change in any of the eleven constructor properties, pos
     * included, makes contents differ.
     */
    override fun areContentsTheSame(item: DiffItem): Boolean {
        return this == item
    }

    override fun getChangePayload(item: DiffItem): Any? {
        return null
    }

    override fun getItemId(): String? {
        return null
    }
}
