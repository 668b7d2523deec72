/*
 * Pairs one promotion label with its countdown configuration.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel

data class CountDownPromotionInfo(
    val promotionLabel: PromotionLabel,
    val countDownInfo: CountDownConfig
)
