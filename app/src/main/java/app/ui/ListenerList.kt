/*
 * Keeps callbacks through weak references, so being registered does not keep a callback alive. It
 * skips duplicates on add and prunes collected entries both when adding and while notifying.
 */
package app.ui

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

class ListenerList {
    val listeners = CopyOnWriteArrayList<WeakReference<SeaPdpCallback>>()

    fun addListener(callback: SeaPdpCallback) {
        listeners.removeAll { it.get() == null }
        // Duplicates are found by identity, so adding the same callback twice leaves a single
        // entry.
        if (listeners.any { it.get() === callback }) return
        listeners.add(WeakReference(callback))
    }

    /** 遍历所有存活的监听者并执行 action，同时清理已 GC 的弱引用 */
    fun notifyListeners(action: (SeaPdpCallback) -> Unit) {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            val ref = iterator.next()
            val callback = ref.get()
            if (callback == null) {
                // CopyOnWriteArrayList 的迭代器不支持 remove，直接从列表中移除
                listeners.remove(ref)
                continue
            }
            action(callback)
        }
    }
}
