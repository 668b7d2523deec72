/*
 * Holds the product id, quantity and checked spec ids, each optional and null by default.
 */
package app.ui

data class OspWithSkuPanelCloseParams(
    val productId: String? = null,
    val quantity: Int? = null,
    val checkedSpecIds: List<String>? = null
)
