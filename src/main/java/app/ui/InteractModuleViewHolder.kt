/*
 * Holds one interaction card's views, found lazily by id, and applies the item's width, background
 * color and rounded outline. InteractModuleViewBinder calls applyBackground on each full bind and
 * on "refresh_bg" payloads.
 */
package app.ui

import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ss.android.ugc.tiktok.lite.R

import webcast.api.feed.MGModuleInteraction

class InteractModuleViewHolder(val binder: InteractModuleViewBinder, parent: ViewGroup) : PublicScreenItemViewHolder(R.layout.dmv, parent) {


    val rootLayout: ConstraintLayout by lazy { itemView.findViewById<ConstraintLayout>(R.id.root_layout) }

    val contentLayout: FrameLayout by lazy { itemView.findViewById<FrameLayout>(R.id.content_layout) }

    val TitleView: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }

    val ButtonView: TextView by lazy { itemView.findViewById<TextView>(R.id.button) }

    /**
     * Half of the screen width left after 32 dp and 8 dp are subtracted. For example, at a 1080 px
     * width where 32 dp is 96 px and 8 dp is 24 px, the result is (1080 − 96 − 24) / 2 = 480 px.
     */
    private val itemWidth: Int =
        (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(32f).toInt() - DisplayUtils.dpToPx(8f).toInt()) / 2

    fun applyBackground(item: MGModuleInteraction) {
        val layoutParams = itemView.layoutParams
        layoutParams.width = itemWidth
        ViewUtils.applyLayoutParams(itemView, layoutParams)

        // An unparsable color leaves the previous background in place.
        item.backgroundColor.runCatching {
            Color.parseColor(this)
        }.onSuccess {
            rootLayout.setBackgroundColor(it)
        }

        // The first call uses outline provider argument 2, and every later call uses 3, since
        // clipToOutline is already true by then.
        if (!rootLayout.clipToOutline) {
            rootLayout.outlineProvider = FixedSizeRoundRectOutlineProvider(2)
            rootLayout.clipToOutline = true
        } else {
            rootLayout.outlineProvider = FixedSizeRoundRectOutlineProvider(3)
            rootLayout.clipToOutline = true
        }
    }
}
