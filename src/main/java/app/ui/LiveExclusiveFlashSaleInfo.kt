/*
 * Holds the data for a live exclusive flash sale: atmosphere info, the main promotion label,
 * creation and server times, and every promotion label.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereInfo

data class LiveExclusiveFlashSaleInfo(
    val flashSaleAtmosphereInfo: FlashSaleAtmosphereInfo,
    val promotionLabel: PromotionLabel,
    val createTime: Long,
    val serverTime: Long,
    val allPromotionsLabels: List<PromotionLabel>
)
