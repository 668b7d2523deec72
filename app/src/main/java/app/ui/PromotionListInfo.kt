/*
 * Bundles promotion labels with their creation and server timestamps and display options, so they
 * travel to list rendering as one immutable value.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel

data class PromotionListInfo(
    val promotionLabels: List<PromotionLabel>,
    val createTime: Long,
    val serverTime: Long,
    val onlyEnhancePromotion: Boolean = false,
    val enhancePromotionExclusive: Boolean = false,
    val maxNum: Int = -1,//是否需要显示的最大数量-1为空
    val needCountDownManager: Boolean = true
)
