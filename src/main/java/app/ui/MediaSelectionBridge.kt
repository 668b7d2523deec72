/*
 * Maps a preview page's selection callbacks onto the shared ActionHolder2 host, calling the item
 * and enabled lambdas afresh each time.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel

class MediaSelectionBridge(
    private val host: ActionHolder2,
    private val modelProvider: () -> TikTokMediaModel,
    private val enabledProvider: () -> Boolean
) : MediaSelectionCallback {

    override fun isEnabled(): Boolean = enabledProvider()

    override fun currentMediaIndex(): Int = modelProvider().mediaIndex

    //确认选择
    override fun confirmSelection() {
        host.confirmSelection()
    }

    override fun toggleSelection(item: TikTokMediaModel) {
        host.photoFragment?.adapter?.toggleSelection(item, -1, false)
    }

    override fun isSelectable(): Boolean = host.selectedCount > 0

    /**
     * Null when the fragment, recycler view or layout manager is missing, or the item at
     * currentIndex is not laid out.
     */
    override fun getPreviewView(): View? {
        val frag = host.photoFragment ?: return null
        val idx = host.currentIndex
        return frag.recyclerView?.layoutManager?.findViewByPosition(idx)
    }
}
