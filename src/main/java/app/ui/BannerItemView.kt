/*
 * Shows a tooltip banner made of an optional image, text and arrow, inflated from a layout into
 * this LinearLayout. setContent makes each part visible only when the TooltipConfig supplies it,
 * darkens text and arrow for the white-background style, and pads banners that have only text.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.widget.LinearLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class BannerItemView(context: Context?) :
    LinearLayout(context, null, 0), ContentBindable {
    /**
     * This init block comes before the view properties, so Kotlin runs the inflate before their
     * findViewById calls. If it were moved after them, the lookups would find nothing.
     */
    init {
        ViewUtils.inflate(R.layout.ayo, ViewUtils.getLayoutInflater(getContext()), this)
    }

    val imageView = findViewById<TuxIconView?>(R.id.uku)

    val textView = findViewById<TuxTextView?>(R.id.ukv)

    val arrowView = findViewById<TuxIconView?>(R.id.ukt)

    /**
     * Views are only ever made visible here, never hidden, so a part missing from content keeps
     * whatever visibility the view already had.
     */
    override fun setContent(content: TooltipConfig) {
        if (content.bitmap != null) {
            if (imageView != null) {
                imageView!!.setImageDrawable(
                    BitmapDrawable(
                        getContext().getResources(),
                        content.bitmap
                    )
                )
            }
            // 0 is the value of View.VISIBLE.
            if (imageView != null) {
                ViewUtils.setIconVisibility(imageView, 0)
            }
        }
        if (content.text != null) {
            if (textView != null) {
                textView!!.setText(content.text)
            }
            if (textView != null) {
                ViewUtils.setTextVisibility(textView, 0)
            }
            if (content.shopTabBubbleStyle == ColorScheme.WHITE_BG_DARK_CONTENT) {
                if (textView != null) {
                    textView!!.setTextColorRes(R.attr.d0)
                }
            }
        }
        // A null showArrow counts as false.
        if (content.showArrow == true) {
            if (arrowView != null) {
                ViewUtils.setIconVisibility(arrowView, 0)
            }
            if (content.shopTabBubbleStyle == ColorScheme.WHITE_BG_DARK_CONTENT) {
                if (arrowView != null) {
                    arrowView!!.setTintColorRes(R.attr.d0)
                }
            }
        }
        // Padding of 12, 15, 0 and 15 dp, each converted to pixels, applies only when there is
        // text and no image.
        if (content.bitmap == null && content.text != null) {
            if (textView != null) {
                RtlUtils.applyPadding(
                    textView,
                    DimensionUtils.px(DpConverter.dp(12)),
                    DimensionUtils.px(DpConverter.dp(15)),
                    DimensionUtils.px(DpConverter.dp(0)),
                    DimensionUtils.px(DpConverter.dp(15))
                )
            }
        }
    }
}
