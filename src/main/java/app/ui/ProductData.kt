/*
 * Holds the product values a card may carry, all nullable except the display style, and compared
 * field by field as a data class.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.EnhancedProduct
import com.ss.android.ugc.aweme.feed.model.search.ProductAnchor
import com.ss.android.ugc.aweme.search.ecom.data.Product

data class ProductData(
    val productAnchor: ProductAnchor?,
    val enhancedProduct: EnhancedProduct?,
    val product: Product?,
    val totalProductAnchors: Int?,
    val relevantProductId: String?,
    val style: EnhancedProduct.Style
)
