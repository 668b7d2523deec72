/*
 * Tracks toolbar item exposure by tag and runs a per-tag callback the first time an item is
 * exposed. updateItems rebuilds pendingItems from the tags new to the latest list and appends that
 * list to historyItems. unregisterListeners detaches the stored scroll and layout listeners from
 * the root view's tree observer.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.event.ToolbarItemConfig

class ImpressionTracker5(
    val trackedItems: Map<String, ItemViewHolder25>,
    val removedItems: Map<String, ItemViewHolder25>,
    val rootView: View
) {

    val pendingItems: MutableList<ToolbarItemConfig> = mutableListOf()
    val historyItems: MutableList<ToolbarItemConfig> = mutableListOf()
    val exposedItems: MutableList<ToolbarItemConfig> = mutableListOf()
    val xScrollListeners = mutableMapOf<String, ViewTreeObserver.OnScrollChangedListener>()
    val layoutListeners = mutableMapOf<String, ViewTreeObserver.OnGlobalLayoutListener>()
    val exposeCallbacks = mutableMapOf<String, () -> Unit>()

    /**
     * Listeners are only detached; both maps keep their entries.
     */
    fun unregisterListeners() {
        for (listener in xScrollListeners.values) {
            ViewTreeObserverHelper.removeOnScrollChangedListener(rootView.viewTreeObserver, listener)
        }
        for (listener in layoutListeners.values) {
            ViewTreeObserverHelper.removeOnGlobalLayoutListener(rootView.viewTreeObserver, listener)
        }
    }

    /**
     * The callback runs and the item is recorded only when no exposed item shares its tag, so a
     * repeat call returns false.
     */
    fun tryExpose(item: ToolbarItemConfig): Boolean {
        return if (isNotExposed(item)) {
            exposeCallbacks[item.tag]?.invoke()
            exposedItems.add(item)
            true
        } else {
            false
        }
    }

    fun isNotExposed(item: ToolbarItemConfig) = exposedItems.find { it.tag == item.tag } == null

    fun updateItems(oldList: List<ToolbarItemConfig>, newList: List<ToolbarItemConfig>) {
        pendingItems.clear()
        // Only items whose tag is not already in the old list are pending.
        val diffList = newList.filter { newItem -> oldList.find { it.tag == newItem.tag } == null }
        pendingItems.addAll(diffList)
        // historyItems grows by the whole new list on each call, duplicates included.
        historyItems.addAll(newList)
    }

    companion object {

        // True when more than 80% of the view is visible in both width and height.
        @JvmStatic
        fun isMostlyVisible(view: View): Boolean {
            // For a 100x50 view with a 90x40 visible rect, 0.9 passes but 0.8 is not above 0.8, so
            // the result is false.
            val visibleRect = Rect()
            return view.getLocalVisibleRect(visibleRect) && visibleRect.width().toFloat() / view.width > 0.8f &&
                visibleRect.height().toFloat() / view.height > 0.8f
        }
    }
}
