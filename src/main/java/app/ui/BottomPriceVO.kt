/*
 * Describes the bottom bar price: its text, optional font and color, a rich-text or plain
 * description, and optional scroll or fade animation settings.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

data class BottomPriceVO(
    val generalInfo: ButtonEnabledState?,
    val price: String?,
    val priceFont: Int? = null,
    val priceColor: Int? = null,
    val priceDesc: ECRichText? = null,
    val usPriceDesc : String? = null,
    val priceDescColor : Int? = null,
    val scrollAnimation : Boolean? = false,
    val fadeAnimation : PriceFadeAnimationInfo? = null,
)
