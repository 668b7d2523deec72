/*
 * Shows a prompt's text in a list row. Every bind stores the item, but only prompt items set text,
 * and only when it differs from what is shown. A click reports the stored item together with this
 * holder.
 */
package app.ui

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel

class PromptTextHolder(
        view: TuxTextView,
        lifecycle: Lifecycle,
        source: PromptEventSource
) : BaseViewHolder(view, lifecycle, source) {
    val textView: TextView = view

    init {
        itemView.setOnClickListener { source.show(item, this) }
    }

    override fun bindItem(item: ViewTyped, position: Int) {
        this.item = item
        if (item !is PromptModel) return
        if (item.prompt == textView.text.toString()) return
        textView.text = item.prompt
    }
}
