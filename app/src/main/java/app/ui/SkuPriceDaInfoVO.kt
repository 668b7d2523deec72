/*
 * Holds an optional sale price, original price and currency string.
 */
package app.ui

data class SkuPriceDaInfoVO(
    val salePrice: Float? = null,
    val originalPrice: Float? = null,
    val currency: String? = null,
)
