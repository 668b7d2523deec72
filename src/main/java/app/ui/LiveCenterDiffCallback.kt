/*
 * Compares an old and a new list of layout tabs: items match by layout name, and contents match
 * only when both the layout name and the Lynx URL are equal.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import alrelin.api.anchor_data.RealtimeLiveCenterLayoutTab

internal class LiveCenterDiffCallback(private val oldTabs: List<RealtimeLiveCenterLayoutTab>, private val newTabs: List<RealtimeLiveCenterLayoutTab>, private val includesLynxUrl: Boolean) : DiffCallbackBase() {

    override fun getOldListSize(): Int {
        return newTabs.size
    }

    override fun getNewListSize(): Int {
        return oldTabs.size
    }

    override fun areItemsSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return ListProtector.get(oldTabs, oldItemPosition).layoutName == ListProtector.get(newTabs, newItemPosition).layoutName
    }

    override fun areContentsSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldTab = ListProtector.get(oldTabs, oldItemPosition)
        val cardConfig = LiveCenterMainView.layoutByName[oldTab.layoutName]
        // Cards whose config sets shouldForceRefesh always count as changed.
        if (cardConfig != null && cardConfig.shouldForceRefesh) {
            return false
        }
        val newTab = ListProtector.get(newTabs, newItemPosition)
        // With includesLynxUrl set, a new tab with an empty Lynx URL always counts as changed,
        // even when the old tab's URL is empty too.
        return if (isTextEmpty(newTab.lynxUrl) && includesLynxUrl) {
            false
        } else {
            oldTab.layoutName == newTab.layoutName && oldTab.lynxUrl == newTab.lynxUrl
        }
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return null
    }
}
