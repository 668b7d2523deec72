/*
 * Creates a product-card anchor view that starts hidden with wrap-content FrameLayout params.
 * Anchor label work goes to a ProductCardAnchorBusiness, built lazily on the first
 * getAnchorBusiness call and bound to this view's anchorLabelContainer.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

internal class ProductCardAnchorView(context: Context) : BasePopCardAnchorView(context) {
    val lazyAnchorBusiness = lazy {
        ProductCardAnchorBusiness(
            context = context,
            cardContainer = this,
            anchorLabelContainer = binding().anchorLabelContainer,
        )
    }

    override fun getAnchorBusiness(): AnchorView? = lazyAnchorBusiness.value

    init {
        val params =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ViewHelper.hide(this)
        layoutParams = params
    }
}
