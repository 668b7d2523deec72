/*
 * Holds and styles the views of the GPS banner in the POI search page. inflateView creates the
 * item layout, and bindViews then looks up the banner, container, icon and title in it and applies
 * background, font and tint.
 */
package app.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.videopublish.rcmdcell.PoiPublishUiOptExperiment
import com.ss.android.ugc.tiktok.lite.R

class PoiGpsBannerViewHolder {
    /**
     * All view fields stay null until bindViews runs.
     */
    var bannerView: AnimatedBannerLayout? = null
    var container: LinearLayoutCompat? = null
    var icon: TuxIconView? = null
    var title: TuxTextView? = null

    private val fontOptExperimentFlag by lazy {
        PoiPublishUiOptExperiment.poiPublishFontOpt
    }

    companion object {
        fun inflateView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.e_v,
                    parent,
                    false
                )
        }
    }

    fun bannerViewOrNull(): AnimatedBannerLayout? {
        return bannerView
    }

    /**
     * Throws if the banner view or any child id is missing from the layout, because each lookup
     * result is force-unwrapped.
     */
    fun bindViews(itemView: View) {
        bannerView = itemView.findViewById(R.id.urq)
        container = bannerView!!.findViewById(R.id.ms8)
        icon = bannerView!!.findViewById(R.id.ji4)
        title = bannerView!!.findViewById(R.id.wvo)
        bannerView!!.setAnimationDuration(800)

        // The container gets a rounded background from a theme color attribute, with a 4 dp corner
        // radius.
        container!!.background = GradientDrawableBuilder().apply {
            fillColorAttr = R.attr.bq
            cornerRadius = dp(4)
        }.build(bannerView!!.context)

        bannerView!!.setPressedForeground(dp(4))

        // The experiment value is read directly here, and a null value counts as off and selects
        // font 61.
        title!!.setTuxFont(if (PoiPublishUiOptExperiment.poiPublishFontOpt == true) 62 else 61)
        title!!.setTextColorRes(R.attr.a0r)
        title!!.gravity = Gravity.CENTER_VERTICAL

        icon!!.setTintColorRes(R.attr.a0r)
    }
}
