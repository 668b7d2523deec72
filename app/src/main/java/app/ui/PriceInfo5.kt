/*
 * Carries the formatted prices and display flags that PriceLayoutViewController.setData reads;
 * priceDisplayMode 1 together with priceHideText replaces the visible prices with that text.
 */
package app.ui

internal data class PriceInfo5(
    val formatOriginPrice: String?,
    val formatAvailablePrice: String?,
    val price: String,
    val pricePrefix: String? = null,
    val discountPrice: String? = null,
    val splitPrice: String? = null,
    val isFlashSale: Boolean = false,
    val shouldShowCreatorExclusivePreHeatText: Boolean = false,
    val priceDisplayMode: Int? = 0,
    val priceHideText: String? = null,
)
