/*
 * Lays out a horizontal, vertically centred row holding two optional text views and a RadiusLayout
 * built on first use.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS423S0200000_29

class PriceTagRow(context: Context) : LinearLayout(context, null, 0) {

    companion object {
        @JvmField
        val STYLE_ATTR: Int = R.attr.dv
        /**
         * Margins are converted from dp to pixels once, when the companion is initialised.
         */
        @JvmField
        val MARGIN_SMALL = PixelUtils.toPixelSize(DimenUtils.dpToFloat(15))
        @JvmField
        val MARGIN_MEDIUM = PixelUtils.toPixelSize(DimenUtils.dpToFloat(24))
        @JvmField
        val MARGIN_LARGE = PixelUtils.toPixelSize(DimenUtils.dpToFloat(20))
    }

    /**
     * Built on the first getRadiusView call; the cast there requires the lazy value to be a
     * RadiusLayout.
     */
    val radiusLazy: LazyRef = LazyRefs.create(AwS423S0200000_29(context, this, 54))

    fun getRadiusView(): RadiusLayout = radiusLazy.value as RadiusLayout


    var primaryText: TuxTextView? = null

    var secondaryText: TuxTextView? = null

    init {
        this.orientation = LinearLayout.HORIZONTAL
        this.gravity = Gravity.CENTER_VERTICAL
    }
}
