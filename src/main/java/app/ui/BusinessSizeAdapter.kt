/*
 * Picks tile dimensions by whether the CTA button of the product page entry has pendant info.
 * Compact tiles are 64 with spacing 12; others are 80 with spacing 8. On attach it sizes the
 * component and sets the view's bottom margin; detach does nothing.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.component.nativeproducttilescomponent.AnoleProductTilesModel

class BusinessSizeAdapter(val tilesModel: AnoleProductTilesModel?) : BaseSizeAdapter() {

    /**
     * Evaluated once, so later model changes flip neither this flag nor the base class's cached
     * sizes.
     */
    val isCompactLazy = lazy {
        tilesModel?.product_page_entry?.cta_button_model?.pendant_info != null
    }

    fun isCompact(): Boolean {
        return isCompactLazy.value
    }

    override fun getTileSize(): Int {
        return if (isCompact()) 64 else 80
    }

    override fun getTileSpace(): Int {
        return if (isCompact()) 12 else 8
    }

    override fun onAttach(component: ProductTilesComponent) {
        component.componentLayoutParams = AnoleCardSize(-1.0, if (isCompact()) getCompactHeight() else getPaddingStart())
        val paddingBottom = DimensionUtils2.toInt(DpConverter2.dpToPx(if (isCompact()) 5 else 4))
        component.view?.apply {
            // Only layout params that support margins get the bottom margin; any other kind is
            // left untouched and not reapplied.
            layoutParams.takeIf {
                it is ViewGroup.MarginLayoutParams
            }?.let {
                it as ViewGroup.MarginLayoutParams
            }?.also {
                it.bottomMargin = paddingBottom
            }?.let {
                ViewUtils5.setLayoutParams(this, it)
            }
        }
    }

    override fun onDetach(component: ProductTilesComponent) {

    }
}
