/*
 * Holds the inputs buildSkuUrl reads to build the live SKU panel link.
 */
package app.ui

data class LiveSkuPanelParam(
    val roomId: String,
    val productId: String,
    val visitReportParams: String?,
    val skuType: SkuType,
)
