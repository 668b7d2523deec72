/*
 * Applies an edited content to a template row. If the owner's adapter still holds the template and
 * an index is found, the adapter's callback gets the content's first text and only that row is
 * redrawn; otherwise the update is dropped.
 */
package app.ui

import com.bytedance.android.livesdk.model.BoardItemContent
import com.bytedance.android.livesdk.model.BoardItemTemplate
import kotlin.Pair

class BoardItemContentUpdater(val owner: BoardItemEditor) : Function1<Pair<BoardItemTemplate, BoardItemContent>, Unit> {
    override fun invoke(pair: Pair<BoardItemTemplate, BoardItemContent>) {
        val template = pair.first
        val content = pair.second
        val adapter = owner.getAdapter()
        if (!adapter.templates.contains(template)) {
            return
        }
        val contentIndex = adapter.contents.indexOf(template)
        if (contentIndex < 0) {
            return
        }
        adapter.callback.onTemplateAction(template, content.contentText1)
        adapter.notifyItemChanged(contentIndex)
    }
}
