/*
 * Row holder for a tag label that, once at construction, puts a themed, tinted 14dp icon at the
 * start of its text. Binding gives the row an empty throttled click.
 */
package app.ui

import android.view.View
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R

class PlaybookTagTextViewHolder(
    view: View,
    val listener: PlaybookRefreshable
) : BaseViewHolder<PlaybookSameTypeDiffer>(view) {

    init {
        val tv = view.findViewById<TextView>(R.id.znl)
        val drawable = ThemeUtils.getThemeDrawable(R.attr.e42, view.context)
        if (drawable != null) {
            drawable.setTint(
                ResourceUtils.getThemedColor(
                    R.attr.esf,
                    view.context
                )
            )
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set here.
            drawable.setBounds(0, 0, ResourceUtils.dpToPx(14f).toInt(), ResourceUtils.dpToPx(14f).toInt())
        }

        // If the theme gives no drawable, this passes null and leaves no start icon.
        tv.setCompoundDrawables(drawable, null, null, null)
        tv.compoundDrawablePadding = ResourceUtils.dpToPx(4f).toInt()
    }

    override fun updateState(position: Int, en: PlaybookSameTypeDiffer) {
        setThrottledClick(500L, itemView) {
        }
    }
}
