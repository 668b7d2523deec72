/*
 * Keeps one list item and swaps it for updated copies inside its list state. initItem must run
 * first to create the item and set its owner; updateItem then, under a reentrant lock, finds the
 * item's index, builds a replacement with the given function, copies over the old tag and owner,
 * and writes it back at that index.
 */
package app.ui

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

abstract class BaseItemUnit<T : BaseItem2> : ViewDetachListener2 {
    var listState: ListState11<DiffItem2>? = null

    val lock: DeferredValue2 = LazyFactory2.lazyValue { ReentrantLock() }

    @JvmField
    var currentItem: T? = null

    open fun setCollapsed(collapsed: Boolean) = Unit

    abstract fun createItem(): T
    fun getCurrentItem(): T? {
        if (currentItem != null) {
            return currentItem
        }
        return null
    }

    open fun initItem(): T? {
        currentItem = createItem()
        getCurrentItem()!!.owner = this
        return getCurrentItem()
    }

    fun updateItem(function: (T) -> T) {
        (lock.value as ReentrantLock).withLock {
            val indexOf =
                listState!!.indexOf(currentItem)

            // If the current item is not found in the list, nothing changes and the function is
            // never called.
            if (indexOf == -1) {
                return
            }
            // The new item keeps the old item's tag
            val tag = getCurrentItem()!!.tag
            currentItem = function(getCurrentItem()!!)
            getCurrentItem()!!.tag = tag
            currentItem = getCurrentItem()
            getCurrentItem()!!.owner = this
            listState!!.replace(indexOf, getCurrentItem())
        }
    }

    override fun onViewDetachedFromWindow() = Unit
}
