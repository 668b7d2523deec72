/*
 * Holds the display data for one product card in a panel: its position, id, price and promotion
 * texts, rating and sold figures, shop and chat links, seller, SKUs, cart entry and tracking info.
 * Being a data class, it compares and copies by value.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.model.AddToCartButton
import com.ss.android.ugc.aweme.ecommerce.model.CartEntry
import com.ss.android.ugc.aweme.ecommerce.model.SellerInfo
import com.ss.android.ugc.aweme.ecommerce.model.ShowTextInfo
import com.ss.android.ugc.aweme.ecommerce.model.SimplePrice
import com.ss.android.ugc.aweme.ecommerce.model.SkuItem
import com.ss.android.ugc.aweme.ecommerce.model.VideoProductDaInfo
import com.ss.android.ugc.aweme.ecommercebase.model.EnhancedBrandLogo
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionInfo
import com.ss.android.ugc.aweme.ecommercebase.view.PromotionLogo

/**
 * Only position, productId, serverTime, createTime and hasComplianceSlotInRow are non-null, so
 * renderers must handle every other field being absent.
 */
data class PanelProductCardUiModel(
    val position: Int,
    val productId: String,
    val salePriceText: String?,
    val pricePrefixText: String?,
    val originPriceTextFromMap: String?,
    val discountTextFromMap: String?,
    val promotionInfo: PromotionInfo?,
    val depositInfo: SimplePrice?,
    val promotionLogos: List<PromotionLogo?>?,
    val promotionLogExtraInfo: Map<String, Any>?,
    val addToCartButton: AddToCartButton?,
    val rating: Float?,
    val soldCount: Int?,
    val soldCountTextInfo: ShowTextInfo?,
    val shopEntranceSchema: String?,
    val chatSchema: String?,
    val commonDaInfo: VideoProductDaInfo?,
    val enhancedBrandLogo: EnhancedBrandLogo?,
    val sellerInfo: SellerInfo?,
    val skusFromServer: List<SkuItem?>?,
    val cartEntry: CartEntry?,
    val sellerId: String?,
    val serverTime: Long,
    val createTime: Long,
    val hasComplianceSlotInRow: Boolean,
    val itemDaInfo: Map<String, String>?
)
