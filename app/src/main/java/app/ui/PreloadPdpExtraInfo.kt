/*
 * Carries the product page SKU mode, SKU origin and source for a preload.
 */
package app.ui

data class PreloadPdpExtraInfo(
    val type: Int,
    val fromSkuValue: Int,
    val source: String?,
)
