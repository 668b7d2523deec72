/*
 * Carries SKU and business type codes, an optional product ID and report params.
 */
package app.ui

data class CTASkuPanelParam(
    val skuType: Int,
    val bizType: Int,
    val productId: String?,
    val visitReportParams: String?,
)
