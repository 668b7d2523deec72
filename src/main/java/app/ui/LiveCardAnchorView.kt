package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * An anchor view for live-stream product cards displayed on the anchor.
 *
 * Extends [BasePopCardAnchorView] and delegates anchor label management to
 * [LiveCardAnchorBusiness].
 */
internal class LiveCardAnchorView(context: Context) : BasePopCardAnchorView(context),
    AnchorMobConfigProvider {

    /**
     * Created on first access, since it reads binding() for the label container passed to the
     * business object.
     */
    val lazyAnchorBusiness = lazy {
        LiveCardAnchorBusiness(
            context = context,
            cardContainer = this,
            anchorLabelContainer = binding().anchorLabelContainer,
        )
    }

    override fun getAnchorBusiness(): AnchorView? = lazyAnchorBusiness.value

    init {
        val params =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Hidden at construction and given wrap-content FrameLayout params.
        ViewHelper.hide(this)
        layoutParams = params
    }
}
