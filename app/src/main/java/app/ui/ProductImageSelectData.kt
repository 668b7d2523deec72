/*
 * Plain data holder for a product image choice; every field has a default, so it can be built
 * empty, with index starting at -1.
 */
package app.ui

data class ProductImageSelectData(
    val productId: String = "",
    val coverUrl: String = "",
    val coverUrlKey: String = "",
    val resizeCoverUrl: String = "",
    val index: Int = -1
)
