/*
 * Keeps the current toolbar item list and publishes every change as an AnimatedDiffRequest through
 * a BehaviorSubject, which getDiffHost exposes wrapped. pairCache maps an item type to its index
 * and item in the stored list. setItems clears the cache whenever a different list arrives, so
 * cached indexes refer to the stored copy. updateItemOfType replaces one item in place through the
 * cache and then republishes the list.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner

import app.event.ToolbarItemConfig

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene

import java.util.ArrayList

import kotlin.Pair

abstract class ItemListStore(scene: Scene) : SlideListView {
    private var items: List<ToolbarItemConfig>? = null
    private val owner: LifecycleOwner = scene
    private val updates by lazyFactory { BehaviorSubject<AnimatedDiffRequest>() }
    private val pairCache = mutableMapOf<Int, Pair<Int, ToolbarItemConfig>?>()

    override fun getDiffHost(): Observable4<AnimatedDiffRequest> {
        return ObservableWrapper4(updates)
    }

    override fun setItems(items: List<ToolbarItemConfig>, animate: Boolean, layoutSpec: LayoutTransitionHolder?) {
        // Structural list equality: an equal list keeps the cache and the old copy, yet a request
        // is still emitted.
        if (this.items != items) {
            this.items = ArrayList(items)
            pairCache.clear()
        }
        // The request carries the caller's list, not the stored copy.
        updates.onNext(AnimatedDiffRequest(items, animate, layoutSpec))
    }

    override fun currentItems(): List<ToolbarItemConfig>? = items

    override fun notifyChanged() {
        items?.let { setItems(it, false, null) }
    }

    fun findDefaultItem(): ToolbarItemConfig? {
        val list = items ?: return null
        val defaultId = 1800
        // A null entry left by a failed lookup counts as a miss and triggers a new search.
        val cached = pairCache[defaultId]
        if (cached != null) return cached.second
        // If type 1800 is absent, the result is null and nothing is cached.
        val foundIndex = list.indexOfFirst { it.descriptor.type == defaultId }.takeIf { it >= 0 } ?: return null
        val item = ListProtector.get(list, foundIndex)
        pairCache[defaultId] = foundIndex to item
        return item
    }

    fun updateItemOfType(type: Int, transform: (ToolbarItemConfig) -> ToolbarItemConfig) {
        val list = items ?: return
        val entry = pairCache[type] ?: run {
            val index = list.indexOfFirst { it.descriptor.type == type }.takeIf { it >= 0 }
            val value = index?.let { it to ListProtector.get(list, it) }
            pairCache[type] = value
            value
        }
        // If the type is not in the list, nothing changes and nothing is emitted.
        val (index, item) = entry ?: return
        val newItem = transform(item)
        // An equal result leaves the list untouched and emits nothing.
        if (ListProtector.get(list, index) == newItem) return
        // The stored value comes from a second call to transform, while the cache keeps the first
        // result. The write goes into the stored ArrayList, so setItems below gets the same
        // reference, keeps the cache and only emits.
        ListProtector.set(list, index, transform(item))
        pairCache[type] = index to newItem
        setItems(list, false, null)
    }
}
