/*
 * Groups the products, their count, an integer layout setting and optional click and show
 * callbacks passed to product views together.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product

data class ShoppingBagProductInfo(
    val products: List<Product>,
    val productNum: Int,
    val livePinCardMinimalism: Int,
    val onClickListener: ((Product, Int) -> Unit)?,
    val onShowListener: ((Product) -> Unit)?
)
