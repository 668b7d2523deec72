/*
 * Maps loaded products to the SKU ids that the query requested for them.
 */
package app.ui

import kotlin.Pair

class InappProductMapper : Function1<Pair<ProductQuery, List<ProductDetails>>, Map<String, ProductDetails>> {
    /**
     * A product with no matching SKU info gets the empty key, and the filter drops it. If two
     * products map to one key, associateBy keeps the last one.
     */
    override fun invoke(pair: Pair<ProductQuery, List<ProductDetails>>): Map<String, ProductDetails> {
        val (productQuery, productList) = pair
        return productList
            .associateBy { product ->
                productQuery.skuInfos.find { it.productId == product.productId }
                    ?.requestSkuId ?: ""
            }
            .filter { it.key.isNotEmpty() }
    }
}
