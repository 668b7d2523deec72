/*
 * Immutable bundle of a promotion item, its promotion info, selling items and labels, a hide flag,
 * and the create and server times that PromotionViewHolder passes to its countdown.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.PromotionItem
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionInfo
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.SellingItem

data class PromotionSellingInfo(
    val promotionItem: PromotionItem?,
    val promotionInfo: PromotionInfo?,
    val sellingItem: SellingItem?,
    val createTime: Long,
    val serverTime: Long,
    val hidePromotion: Boolean,
    val promotionLabels: List<PromotionLabel>? = null,
    val sellingItems: List<SellingItem>? = null,
)
