/*
 * Holds a LinkedList of layers that may own pooled bitmaps, plus a capacity and a generation that
 * reset sets together. removeEntries and reset hand each entry's bitmap back to
 * BitmapCacheManager's pool and null it before dropping entries. removeMatching only unlinks
 * entries and leaves their bitmaps attached.
 */
package app.ui

import com.bytedance.common.meteor.render.newcache.BitmapCacheManager
import java.util.LinkedList

/**
 * 持有缓存位图的图层队列
 */
class BitmapQueue(
        val config: DanmakuConfig,
        val callback: CacheCallback3,
        var capacity: Int,
        var generation: Long) {
    val entries = LinkedList<BaseLayer<ClipData2>>()

    /**
     * 释放所有条目的缓存位图，并移除满足条件的条目（条件为空时全部移除）
     */
    fun removeEntries(predicate: ((ClipData2) -> Boolean)?) {
        // Every entry loses its bitmap, including those the predicate keeps.
        for (entry in entries) {
            BitmapCacheManager.returnToPool(entry.cachedBitmap)
            entry.cachedBitmap = null
        }
        if (predicate == null) {
            entries.clear()
        } else {
            entries.removeIf { predicate(it.clipData) }
        }
    }

    fun removeMatching(predicate: (BaseLayer<ClipData2>) -> Boolean) {
        val it = entries.iterator()
        while (it.hasNext()) {
            if (predicate(it.next())) {
                it.remove()
            }
        }
    }

    /**
     * 释放缓存位图并交给回调，然后重置容量与代数
     */
    fun reset(newCapacity: Int, newGeneration: Long) {
        entries.forEach { entry ->
            BitmapCacheManager.returnToPool(entry.cachedBitmap)
            entry.cachedBitmap = null
            // The callback receives each entry with its bitmap already null.
            callback.attach(entry)
        }
        entries.clear()

        this.capacity = newCapacity
        this.generation = newGeneration
    }
}
