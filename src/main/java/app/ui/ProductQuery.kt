/*
 * Bundles the product type, the ids to fetch and optional SKU filters for QueryProductDetailsTask.
 */
package app.ui

data class ProductQuery(
    val productType: ProductType,
    val productIds: List<String>,
    val filterBySkuInfo: List<SkuInfo>
) {
    /**
     * The printed label reads Input rather than ProductQuery.
     */
    override fun toString(): String =
        "Input(productType=$productType, productIds=$productIds, filterBySkuInfo=$filterBySkuInfo)"
}
