/*
 * Forwards list-change callbacks to a SectionViewUpdater and keeps a placeholder view at the front
 * of a LinearLayout in step with whether the section has items. Callers call update, then deliver
 * the callbacks, then applyDiff, which fills the updater's pending inserts before it touches the
 * placeholder.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout
import app.event.ToolbarItemConfig

class HeadSectionAdapter(
    val layout: LinearLayout,
    val updater: SectionViewUpdater
) : ListUpdateCallback {
    var pendingList: List<ToolbarItemConfig>? = null
    var targetList: List<ToolbarItemConfig>? = null

    val placeholder by lazy { View(layout.context) }

    fun applyDiff(): Boolean {
        val hasChanges = updater.applyPending()
        // Both flags mean the list is null or empty. Old empty and new [a, b] gives true xor
        // false, so the placeholder goes in at index 0.
        val wasVisible = targetList.isNullOrEmpty()
        val isVisible = pendingList.isNullOrEmpty()
        // Add or remove the placeholder only when the section switches between empty and non-empty.
        val wasVisibilityChange = wasVisible.xor(isVisible)
        if (wasVisibilityChange) {
            if (!isVisible) {
                layout.addView(placeholder, 0)
            } else {
                placeholder.removeFromLayout(layout)
            }
        }
        return hasChanges
    }

    /**
     * Must run before the callbacks, because submit creates the updater's working copy that they
     * edit.
     */
    fun update(oldList: List<ToolbarItemConfig>, newList: List<ToolbarItemConfig>) {
        targetList = oldList
        pendingList = newList
        updater.submit(oldList, newList)
    }

    override fun onInserted(position: Int, count: Int) {
        updater.onInserted(position, count)
    }

    override fun onMoved(position: Int, target: Int) {
        updater.onMoved(position, target)
    }

    override fun onRemoved(position: Int, count: Int) {
        updater.onRemoved(position, count)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        updater.onChanged(position, count, payload)
    }
}
