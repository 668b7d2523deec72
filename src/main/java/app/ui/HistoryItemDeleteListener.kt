/*
 * Forwards a tap on a row's delete icon to the adapter's item-delete callback, read at click time,
 * with the row's item and bind-time position.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.template.search.TemplateSearchHistoryItem

class HistoryItemDeleteListener(
    val adapter: TemplateSearchHistoryAdapter,
    val item: TemplateSearchHistoryItem,
    val position: Int
) : DebouncedClickListener(300, true) {
    override fun doClick(view: View) {
        val callbackLambda = adapter.onItemDeleteCallback
        callbackLambda?.invoke(item, position)
    }
}
