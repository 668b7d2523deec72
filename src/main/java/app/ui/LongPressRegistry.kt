/*
 * Holds the loaded long-press groups and indexes their action components by action id.
 */
package app.ui

import com.ss.android.ugc.aweme.longpress.LongPressComponent

open class LongPressRegistry {
    val components = mutableListOf<ShareOrderGroup>()
    val actionComponents = mutableMapOf<String, LongPressComponentHolder>()

    /**
     * Replaces all previous state. When two action components share an actionId, the later one in
     * group order overwrites the earlier holder.
     */
    open fun loadComponents(groups: List<ShareOrderGroup>) {
        components.clear()
        components.addAll(groups)
        actionComponents.clear()
        components.forEach { group: ShareOrderGroup ->
            if (group.root.nodeData !is LongPressContainer) group.root.key
            group.items.filterIsInstance<LongPressComponent>().forEach {
                if (it.type == "action") {
                    actionComponents[it.actionId] = LongPressComponentHolder(it)
                }
            }
        }
    }
}
