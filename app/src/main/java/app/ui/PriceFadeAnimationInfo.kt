/*
 * Holds current and original price text and an offset for a fade animation.
 */
package app.ui

data class PriceFadeAnimationInfo (
    val currentPrice: String,
    val originPrice: String,
    val offset: Int
)
