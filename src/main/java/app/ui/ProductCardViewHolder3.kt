/*
 * Holds a product card row and, when a product's button is used, updates both the view and the
 * cached product list for the row's video. bindProduct first dispatches a runnable built from the
 * product's after-click text, the view and the theme's button config. It then rebuilds the
 * product's button info and swaps it into ProductCardDataStore, so later reads of that list see
 * the new button state.
 */
package app.ui

import Y.ARunnableS0S1700000_29
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.CardThemeConfig
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.model.ProductSelectInfo
import com.ss.android.ugc.aweme.feed.model.Aweme

internal class ProductCardViewHolder3(
    val rootView: View,
    val aweme: Aweme?,
    val config: CardThemeConfig
) : RecyclerView.ViewHolder(rootView) {
    var selectedProduct: ProductSelectInfo? = null

    fun bindProduct(view: CardActionButton, product: ProductSelectInfo?) {
        // A null product leaves both the view and the cache untouched.
        product ?: return
        RunnableDispatcher.dispatch(
            ARunnableS0S1700000_29(
                product.btnInfo?.afterClickText,
                view,
                config.productButtonConfig,
                100,
                view,
                null,
                null,
                null,
                0
            )
        )
        val productId = product.productId
        // Store the clicked button state on the cached product list
        val oriBtnInfo = product.btnInfo?.let { existingButton ->
            val afterText = product.btnInfo?.afterClickText
            existingButton.copy(
                afterText,
                existingButton.linkUrl,
                100,
                existingButton.afterClickText,
                existingButton.queryExtra,
                existingButton.daInfo
            )
        }
        // The cache changes only when both the aweme and the rebuilt button info are non-null.
        aweme?.let { aweme ->
            if (oriBtnInfo != null) {
                val extra = ProductCardDataStore.getOrCreate(aweme)
                val existingList = extra.productList ?: emptyList()
                // Builds a new list in the original order instead of editing in place; every entry
                // with a matching product id gets the new button info, and the rest are kept as
                // they are.
                val filtered = ArrayList<ProductSelectInfo>(existingList.size)
                existingList.forEach {
                    if (it.productId == productId) {
                        filtered.add(
                            it.copy(
                                it.productId,
                                it.title,
                                it.formatPrice,
                                oriBtnInfo,
                                it.cardSchema,
                                it.affiliateInfo,
                                it.promotionInfos,
                                it.daInfo,
                                it.image
                            )
                        )
                    } else {
                        filtered.add(it)
                    }
                }
                extra.productList = filtered
            }
        }
    }
}
