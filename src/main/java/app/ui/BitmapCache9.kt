/*
 * Keeps reusable bitmaps grouped by width in a TreeMap of buckets, so a layer can take a bitmap of
 * its own width or the next wider one. removeBitmap pulls one out and lowers the byte counters.
 */
package app.ui

import android.graphics.Bitmap
import java.util.HashMap
import java.util.TreeMap

/**
 * 按宽度分桶的位图缓存
 */
class BitmapCache9 (val cacheLimit: Long)  {

    var currentSize: Long = 0
    val buckets = TreeMap<Int, CacheBucket3>()
    val bitmaps = HashMap<String, CacheBitmap>()

    fun removeBitmap(layer: CachedBitmapLayer<*>, uri: String): CacheBitmap? {
        // 尺寸与图层一致时直接复用该缓存
        bitmaps[uri]?.let { existing ->
            if (layer.layerWidth().toInt() == existing.drawWidth &&
                layer.layerHeight().toInt() == existing.drawHeight
            ) {
                return existing
            }
        }
        var layerWidth = layer.layerWidth().toInt()
        val exactBucket = buckets[layerWidth]
        // Width fallback: for a 300 px layer with buckets 200, 320 and 480, higherKey picks 320.
        // layerWidth is reassigned so that an emptied bucket is later removed under 320, not 300.
        var bucket = exactBucket ?: run {
            // 向更大的桶找
            val upper = buckets.higherKey(layerWidth) ?: return null
            layerWidth = upper
            buckets[upper] ?: return null
        }

        // 优先找相同URI的缓存
        var cached = bucket.bitmaps.remove(uri)

        // 如果找不到，找一个任意缓存
        if (cached == null) {
            val it = bucket.bitmaps.entries.iterator()
            if (!it.hasNext()) return null
            cached = it.next().value
            it.remove()
            if (cached == null) return null
        }

        // 处理找到的缓存
        val bitmap: Bitmap = cached.bitmap ?: return null

        // 更新统计
        bucket.version -= bitmap.allocationByteCount
        // Both counters drop by allocationByteCount, the bitmap's allocated size, which can exceed
        // its pixel content.
        currentSize -= bitmap.allocationByteCount.toLong()

        // 如果 bucket 为空，移除
        if (bucket.bitmaps.isEmpty()) {
            buckets.remove(layerWidth)
        }

        return cached
    }
}
