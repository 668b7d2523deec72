/*
 * A list row that decorates its text view with a tinted theme icon once, at construction. Each
 * bind attaches a throttled click that asks the listener to create a topic.
 */
package app.ui

import android.view.View
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R

internal class IconTextViewHolder2(itemView: View, private val listener: TopicAddListener?) : EoyBaseViewHolder<EmptyTopicStub>(itemView) {


    /**
     * Index and data are ignored; the click does nothing when listener is null.
     */
    override fun bind(index: Int, data: Any?) {

        setThrottledClick(500L, itemView) {
            listener?.onCreateTopic()
        }
    }

    init {
        val context = itemView.context
        val iconTextView =
            itemView.findViewById<TextView>(R.id.znl)
        val drawable = ThemeAttributeResolver.resolveThemeDrawable(
            R.attr.e42,
            context
        )
        // The drawable is null when the theme attribute doesn't resolve; tint and bounds are then
        // skipped and the text gets no left icon.
        drawable?.setTint(
            DisplayUtils3.getThemedColor(
                R.attr.esf,
                context
            )
        )
        // setCompoundDrawables draws at the drawable's own bounds, so they must be set here, as a
        // 14 dp square.
        drawable?.setBounds(
            0,
            0,
            DisplayUtils3.dpToPx(14f).toInt(),
            DisplayUtils3.dpToPx(14f).toInt()
        )
        iconTextView.setCompoundDrawables(drawable, null, null, null)
        iconTextView.compoundDrawablePadding = DisplayUtils3.dpToPx(4f).toInt()
    }
}
