/*
 * Forwards a tap on a history row to the adapter's item-click callback, read at click time, with
 * the row's item and bind-time position.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.template.search.TemplateSearchHistoryItem

class HistoryItemClickListener(
    val adapter: TemplateSearchHistoryAdapter,
    val item: TemplateSearchHistoryItem,
    val position: Int
) : DebouncedClickListener(300, true) {
    override fun doClick(view: View) {
        val callbackLambda = adapter.onItemClickCallback
        callbackLambda?.invoke(item, position)
    }
}
