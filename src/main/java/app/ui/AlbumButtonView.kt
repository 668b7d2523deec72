/*
 * Builds a framed container holding one small themed icon button pinned to the top end corner, and
 * exposes a callback property that wires clicks on that button. The button is created as a
 * property initializer first, then init draws the stroked background and adds the button as the
 * only child.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.tiktok.lite.R

class AlbumButtonView(context: Context) : FrameLayout(context, null) {
    val albumButton: ThemedButton = ThemedButton(context).apply {
        // -2 is WRAP_CONTENT for both sides; the 8.5dp margins keep the button inset from the
        // corner.
        val params = FrameLayout.LayoutParams(-2, -2).apply {
            gravity = Gravity.END or Gravity.TOP
            marginEnd = DimensionUtils2.toPixels(DpConverter2.toDp(8.5f))
            topMargin = DimensionUtils2.toPixels(DpConverter2.toDp(8.5f))
        }
        ViewUtils5.setButtonLayoutParams(this, params)
        buttonSize = 1
        buttonVariant = 2
        buttonStartIcon = R.raw.icon_image_alt_1
        minWidth = DimensionUtils2.toPixels(DpConverter2.toDp(36))
        minHeight = DimensionUtils2.toPixels(DpConverter2.toDp(32))
        iconTintColorRes = R.attr.yj
        setOnVariantChangedListener { context }
    }

    var onAlbumBtnClicked: (() -> Unit)? = null
        set(value) {
            field = value
            value?.let { onClicked ->
                ViewUtils5.setClickListener(View.OnClickListener { onClicked() }, albumButton)
            }
        }

    init {
        setBackground(GradientDrawableBuilder().apply {
            strokeWidth = DimensionUtils2.toPixels(DpConverter2.toDp(2))
            strokeColorRes = R.attr.zz
        }.build(getContext()))
        addView(albumButton)
    }
}
