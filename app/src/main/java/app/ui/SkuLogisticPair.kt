/*
 * Pairs an optional sku callback with an optional selected logistics service id.
 */
package app.ui

data class SkuLogisticPair(
    val sku: ClickCallback? = null,
    val selectedLogisticsServiceId: String? = null
)
