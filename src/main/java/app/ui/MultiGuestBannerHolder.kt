/*
 * Binds an InRoomMultiGuestBanner into a row view. It sets a gradient or solid background from the
 * content colors, the title and subtitle text and colors, and click handlers that pass the row
 * position to onSelected. Widths come from the screen width: the text gets what the icon leaves,
 * and after layout a posted runnable shrinks the container to fit the wider text line plus icon
 * and padding. That runnable then calls onTextChanged with the displayed texts. Views are found
 * lazily on first use and reused on later binds.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.bytedance.android.live.liveinteract.multilive.model.InRoomMultiGuestBanner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.color.ColorProtector
import kotlin.math.max
import kotlin.math.min

class MultiGuestBannerHolder(
    itemView: View,
    @JvmField val onTextChanged: (String, String) -> Unit,
    @JvmField val onSelected: (Int) -> Unit
) : EoyBaseViewHolder<InRoomMultiGuestBanner>(itemView) {

    /**
     * Each findViewById runs on the first .value access and the view is kept for later binds.
     */
    @JvmField
    val container = lazy { itemView.findViewById<View>(R.id.multi_guest_banner_container) }
    @JvmField
    val titleView = lazy { itemView.findViewById<TextView>(R.id.multi_guest_banner_theme) }
    @JvmField
    val subTitleView = lazy { itemView.findViewById<TextView>(R.id.multi_guest_banner_subTheme) }
    @JvmField
    val iconView = lazy { itemView.findViewById<View>(R.id.multi_guest_banner_gift_icon) }
    @JvmField
    val contentView = lazy { itemView.findViewById<View>(R.id.multi_guest_banner_content) }
    @JvmField
    val closeView = lazy { itemView.findViewById<View>(R.id.multi_guest_banner_close) }

    @JvmField
    val leftColors = lazy {
        RLResourcesLoaderManager.getStringArray(R.array.ttlive_multi_guest_banner_gradient_colors_left)
    }

    @JvmField
    val rightColors = lazy {
        RLResourcesLoaderManager.getStringArray(R.array.ttlive_multi_guest_banner_gradient_colors_right)
    }

    override fun bind(position: Int, data: InRoomMultiGuestBanner) {
        // 16dp of padding on each side, counted twice.
        val hPadding = DimensionUtil.dpToPx(16f).toInt() * 2
        val contentWidth = DimensionUtil.getScreenWidth() - hPadding
        // The icon takes 30% of the content width, capped at 98dp; e.g. content 1000px with 98dp =
        // 294px gives min(300, 294) = 294, leaving 706px for text.
        val iconActualSize = min((contentWidth * 0.3).toInt(), DimensionUtil.dpToPx(98f).toInt())
        val textMaxWidth = contentWidth - iconActualSize

        data.content?.run {
            val leftColor = leftColor
            val rightColor = rightColor
            // With both colors the background gets a two-stop gradient, with one it gets a solid
            // color, and with neither it is left as is; this applies only when the background is a
            // GradientDrawable.
            if (leftColor.isNotEmpty() && rightColor.isNotEmpty()) {
                (container.value.background as? GradientDrawable)?.setColors(
                    intArrayOf(parseBannerColor(leftColor), parseBannerColor(rightColor))
                )
            } else if (leftColor.isNotEmpty() || rightColor.isNotEmpty()) {
                (container.value.background as? GradientDrawable)?.setColor(
                    parseBannerColor(if (leftColor.isNotEmpty()) leftColor else rightColor)
                )
            }

            titleView.value.width = textMaxWidth
            subTitleTextView().width = textMaxWidth

            // An empty text color falls back to black, for both title and subtitle.
            val color = if (textColor.isNotEmpty()) {
                parseBannerColor(textColor)
            } else {
                Color.BLACK
            }
            titleView.value.setTextColor(color)
            LiveViewUtils.applyAlpha(1f, subTitleTextView())
            subTitleTextView().setTextColor(color)
            LiveViewUtils.applyAlpha(0.75f, subTitleTextView())

            titleView.value.text = title
            subTitleTextView().text = subTitle

            // Posted so that the measuring and resizing run after the current bind, on the
            // container's message queue.
            HandlerHook.viewPost(container.value, Runnable {
                val titleWidth = titleView.value.paint.measureText(title).toInt()
                val subTitleWidth = subTitleTextView().paint.measureText(subTitle).toInt()
                // Example: title 400px, subtitle 300px, icon 294px and 44dp = 132px give 826px,
                // which is then clamped to contentWidth.
                val viewWidth = min(
                    max(titleWidth, subTitleWidth) + iconActualSize + DimensionUtil.dpToPx(44f).toInt(),
                    contentWidth
                )
                container.value.updateLayoutParams {
                    width = viewWidth
                }
                onTextChanged(titleView.value.text.toString(), subTitleTextView().text.toString())
            })
        }

        // The container and the close button report the same position, so onSelected cannot tell
        // the two taps apart.
        LiveViewUtils.setContainerClickListener(container.value as ViewGroup, View.OnClickListener {
            onSelected(position)
        })

        LiveViewUtils.setClickListener(View.OnClickListener {
            onSelected(position)
        }, closeView.value)
    }

    fun subTitleTextView(): TextView = subTitleView.value

    companion object {
        // Keeps only "#RRGGBB" of a longer "#..." value; falls back to the whole string if that fails.
        @JvmStatic
        fun parseBannerColor(color: String): Int {
            var value = color
            runCatching {
                if (value.isNotEmpty() && value[0] == '#') {
                    value = value.substring(0, 7)
                }
            }
            // Example: "#FF0000CC" is cut to "#FF0000"; a string too short to cut is passed
            // through whole.
            return ColorProtector.parseColor(value)
        }
    }
}
