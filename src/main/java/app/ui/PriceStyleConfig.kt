/*
 * Groups optional PriceTextConfig and DiscountTag settings, each defaulting to null, so a caller
 * names only the ones it sets.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.DiscountTag
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.PriceTextConfig

/**
 * Only discountConfig is a var and can be reassigned after construction; since data-class equals
 * and hashCode include it, reassigning it changes the instance's hash.
 */
data class PriceStyleConfig(
    val currencyConfig: PriceTextConfig? = null,
    val prefixConfig: PriceTextConfig? = null,
    val formatOriginPriceConfig: PriceTextConfig? = null,
    val formatAvailablePriceConfig: PriceTextConfig? = null,
    var discountConfig: DiscountTag? = null,
    val flashSaleDiscountConfig: DiscountTag? = null,
    val exceedDisplayAvailablePrice: PriceTextConfig? = null,
    val exceedFormatOriginPrice: PriceTextConfig? = null,
    val exceedDiscount: PriceTextConfig? = null,
    val discountDisplayOrder: List<String>? = null,
)
