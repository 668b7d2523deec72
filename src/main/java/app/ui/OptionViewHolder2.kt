/*
 * Finds one option cell's views and sizes them once at construction. The container gets a fixed
 * itemWidth by itemHeight size, padding centers itemHeight within parentWidth, and, when the
 * feature gate is on, the label is centered and narrowed to fit.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

import unnamed.FeatureGate

import X._154m

class OptionViewHolder2(
    itemView: View,
    val index: Int,
    itemWidth: Int,
    itemHeight: Int,
    parentWidth: Int
) : RecyclerView.ViewHolder(itemView) {
    val container: FrameLayout = itemView.findViewById(R.id.i_u)
    val animationView: _154m = itemView.findViewById(R.id.x02)
    val iconView: TuxIconView = itemView.findViewById(R.id.i_v)
    val labelView: View = itemView.findViewById(R.id.bmc)

    init {
        container.layoutParams = RecyclerView.LayoutParams(itemWidth, itemHeight)
        // For example, parentWidth 100 and itemHeight 60 give 20 on each side; a parentWidth below
        // itemHeight gives negative padding.
        val horizontalPadding = (parentWidth - itemHeight) / 2
        container.setPaddingRelative(null, horizontalPadding, null, horizontalPadding, false)
        if (FeatureGate.isEnabled()) {
            labelView.updateLayoutParams<FrameLayout.LayoutParams> {
                width = (itemHeight - 4.dpToPx().toIntPx())
                gravity = Gravity.CENTER
            }
        }
    }
}
