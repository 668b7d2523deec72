/*
 * Shows a product atmosphere row: a title, plus either a single logo icon or a dots indicator,
 * depending on how many logos are present. setData fills the title and then picks the display: one
 * logo loads an image, more than one shows dots sized to the count, and none or null hides both.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.poi.osp.repo.model.ProductAtmosphereExpression
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.poi.databinding.PoiOrderSubmitAtmosphereItemBinding

class PoiOrderSubmitAtmosphereView(context: Context) : LinearLayout(context, null, 0) {
    /**
     * Bound to the layout inflated in init, which attaches it to this view.
     */
    private val viewBinding by viewBinding<PoiOrderSubmitAtmosphereItemBinding>()

    init {
        ViewUtils.inflate(LayoutInflater.from(context), R.layout.e_0, this, true)
    }

    fun setData(it: ProductAtmosphereExpression) {
        viewBinding.title.text = it.text
        val logos = it.getLogos()
        if (logos != null) {
            when {
                // With exactly one logo, the icon is shown and the dots are hidden.
                logos.size == 1 -> {
                    viewBinding.icon.show()
                    viewBinding.dots.hide()
                    // If that single entry is null, both views are hidden instead.
                    logos.getOrNull(0)?.let { logo ->
                        val logoUrl = if (context?.isDarkMode() == true) logo.getLogoDark() else logo.getLogo()
                        val imageRequest = PoiImageLoader(
                            "poi_order_submit",
                            "poi_order_submit_atmosphere_icon",
                            null
                        ).request(logoUrl.toImageUrlModel())
                        // The target is bound before load is called.
                        imageRequest.into(viewBinding.icon)
                        imageRequest.load()
                    } ?: run {
                        viewBinding.icon.hide()
                        viewBinding.dots.hide()
                    }
                }

                // For example, three logos show dots with a total count of 3 and no icon.
                logos.size.orZero() > 1 -> {
                    viewBinding.icon.hide()
                    viewBinding.dots.show()
                    viewBinding.dots.setTotalCount(logos.size)
                    viewBinding.dots.setSize(AvatarSize.X_SMALL)
                }

                else -> {
                    viewBinding.icon.hide()
                    viewBinding.dots.hide()
                }
            }
        } else {
            viewBinding.icon.hide()
            viewBinding.dots.hide()
        }
    }
}
