/*
 * Binds an ActionItem into a grid cell sized so four cells fit across the screen, wiring a
 * throttled click back to the adapter and applying ids, icon, alpha and title text from the item.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.ss.android.ugc.tiktok.lite.R

class LiveGridItemViewHolder(val adapter: ItemActionListener, view: View) : BaseViewHolder<ActionItem>(view) {
    val iconView: LiveIconView? = view.findViewById(R.id.ji4)
    val titleView: ScalableTextView? = view.findViewById(R.id.text)
    val screenWidth = DisplayUtils3.getScreenWidth()
    val horizontalPadding = DimensionUtils.pixelSize(DpConverter.dp(16))
    val spacing = DimensionUtils.pixelSize(DpConverter.dp(8))

    override fun bind(position: Int, data: Any?) {
        bindItem(data as ActionItem)
    }

    fun bindItem(item: ActionItem) {
        val itemView = this.itemView
        val containerId = item.containerId
        itemView.id = containerId
        val spacingTotal = spacing * 3
        // Four cells share the width left after two 16dp side paddings and three 8dp gaps: with
        // those as 48px and 24px on a 1080px screen, (1080 - 96 - 72) / 4 = 228px.
        val newWidth = (this.screenWidth - (this.horizontalPadding * 2) - spacingTotal) / 4
        itemView.layoutParams.width = newWidth
        // Clicks are throttled with a 500 ms window before reaching onItemClick.
        ThrottleClickUtils.setThrottledClick(500L, itemView) { view: View ->
            this.adapter.onItemClick(item, view)
        }
        val itemClickable = item.isClickable
        itemView.isClickable = itemClickable

        val iconId = item.iconViewId
        this.iconView?.apply {
            this.id = iconId
            this.setIcon(item.icon)
            val iconAlpha = item.iconAlpha
            // iconAlpha is a fraction scaled to the drawable's 0-255 range; 0.5 gives 127 after
            // truncation.
            this.drawable?.alpha = (iconAlpha * 255).toInt()
        }

        val titleId = item.textViewId
        this.titleView?.apply {
            // Gravity 1 is Gravity.CENTER_HORIZONTAL.
            this.gravity = 1
            this.id = titleId
            this.text = item.text
            ViewUtils5.applyStyle(this, item.textStyle)
        }
    }
}
