/*
 * Draws ClusterItem markers and clusters, caching bitmaps by (id, count), where a selected item
 * uses count -1. When needsRender is set, the helpers drop every cached entry for that id and
 * regenerate. Otherwise they read the cache and generate only on a miss. Gray bitmaps are never
 * cached: the MarkerOptions overrides anchor them at UNSPECIFIED, and the ImageRequestBuilder
 * overrides skip them. Exceptions are reported instead of thrown.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap

// renderer for ClusterItem
internal class ClusterMarkerRenderer(
    context: Context
) : MarkerRenderer<ClusterItem> {

    // (poiId, count) to Bitmap
    private val cache = LruCache<Pair<String, Int>, Bitmap>(40)

    // draws the marker bitmaps
    private val bitmapLoader = MarkerBitmapLoader(context)

    // cluster when more than 1 item
    override fun isClusterable(cluster: Cluster<ClusterItem>) = cluster.size > 1

    // evict cache by poiId
    private fun evictByPoiId(poiId: String) {
        // Keys are collected from a snapshot and removed afterwards, so the cache is not changed
        // while it is being iterated. Every count variant of the id goes, including -1.
        val removeKeys = mutableListOf<Pair<String, Int>>().apply {
            cache.snapshot().forEach {
                if (it.key.first == poiId) add(it.key)
            }
        }
        removeKeys.forEach { cache.remove(it) }
    }

    override fun renderItemCallback(
        item: MapItem,
        callback: MarkerOptions
    ) {
        (item as ClusterItem).renderItemInternal { grayBitmap, last, bitmap ->
            val p = if (grayBitmap) MarkerOptions.UNSPECIFIED else last
            callback.anchor(p.first, p.second, bitmap)
        }
    }

    override fun renderItem(
        item: MapItem,
        callback: ImageRequestBuilder
    ) {
        (item as ClusterItem).renderItemInternal { grayBitmap, last, bitmap ->
            if (!grayBitmap) {
                callback.anchor(last.first, last.second, bitmap)
            }
        }
    }

    private fun ClusterItem.renderItemInternal(
        wpr: (grayBitmap: Boolean, last: Anchor, bitmap: Bitmap) -> Unit
    ) {
        try {
            val marketCount = 1
            // A selected item keys on -1 rather than 1, so its selected and plain bitmaps are
            // cached separately.
            val key = id to if (selected) -1 else marketCount
            val needsRender = needsRender
            var grayBitmap = false
            val bitmap = if (needsRender) {
                evictByPoiId(id)
                val r = bitmapLoader.generate(this, if (selected) -1 else marketCount)
                grayBitmap = r.isGrayBitmap
                // A null bitmap returns here, before needsRender is cleared, so the next render
                // tries again.
                r.bitmap.also { if (grayBitmap.not() && it != null) cache.put(key, it) } ?: return
            } else {
                cache[key] ?: run {
                    val r = bitmapLoader.generate(this, if (selected) -1 else marketCount)
                    grayBitmap = r.isGrayBitmap
                    r.bitmap.also { if (grayBitmap.not() && it != null) cache.put(key, it) } ?: return
                }
            }.also { this.needsRender = false }
            // The anchor depends on the bitmap height, so it is computed only after the bitmap is
            // known.
            val p = getAnchor(bitmap, selected)
            wpr(grayBitmap, p, bitmap)
        } catch (e: Exception) {
            // Any failure is reported, and the marker is simply not anchored.
            LocalServiceErrorMonitor.reportPoiError(ErrorCode.POI_QUIZ_MAP_ERROR, "render item", null, e)
        }
    }

    override fun renderClusterCallback(
        cluster: Cluster<ClusterItem>,
        callback: MarkerOptions
    ) {
        cluster.renderClusterInternal { grayBitmap, item, last, bitmap ->
            val p = if (grayBitmap) MarkerOptions.UNSPECIFIED else last
            callback.anchor(p.first, p.second, bitmap)
        }
    }

    override fun renderCluster(
        cluster: Cluster<ClusterItem>,
        callback: ImageRequestBuilder
    ) {
        cluster.renderClusterInternal { grayBitmap, item, last, bitmap ->
            if (!grayBitmap) {
                callback.anchor(last.first, last.second, bitmap)
            }
        }
    }

    private fun Cluster<ClusterItem>.renderClusterInternal(
        wps: (grayBitmap: Boolean, item: ClusterItem, last: Anchor, bitmap: Bitmap) -> Unit
    ) {
        try {
            // A selected member makes the key (id, -1). Otherwise the first member's id and the
            // cluster size are used, e.g. (id, 5) for five members.
            val (item, rank) = pickRepresentative(this) ?: return
            val key = item.id to rank
            val needsRender = item.needsRender
            var grayBitmap = false
            val bitmap = if (needsRender) {
                evictByPoiId(item.id)
                val r = bitmapLoader.generate(item, rank)
                grayBitmap = r.isGrayBitmap
                r.bitmap.also { if (grayBitmap.not() && it != null) cache.put(key, it) } ?: return
            } else {
                cache[key] ?: run {
                    val r = bitmapLoader.generate(item, rank)
                    grayBitmap = r.isGrayBitmap
                    r.bitmap.also { if (grayBitmap.not() && it != null) cache.put(key, it) } ?: return
                }
            }.also { item.needsRender = false }
            val p = getAnchor(bitmap, item.selected)
            wps(grayBitmap, item, p, bitmap)
        } catch (e: Exception) {
            LocalServiceErrorMonitor.reportPoiError(ErrorCode.POI_QUIZ_MAP_ERROR, "render cluster", null, e)
        }
    }

    /**
     * Nothing is released on detach or removal; cached bitmaps stay until evicted by size or by
     * needsRender.
     */
    override fun onDetach() {
        // do nothing
    }

    override fun onItemRemoved(itemToRemove: MapItem) {
    }

    /**
     * getAnchor returns x 0.5 and y as a fraction of the bitmap height. That height share is the
     * corner radius plus the large margin when selected, or the small margin otherwise. With 8 + 4
     * over a 120-pixel bitmap, y is 0.1.
     */
    companion object {
        // return representative ClusterItem of cluster
        internal fun pickRepresentative(cluster: Cluster<ClusterItem>): Pair<ClusterItem, Int>? {
            val list = cluster.items.map { it }
            val p = list.firstOrNull { it.selected }
                    ?: list.firstOrNull()
                    ?: return null
            // A selected item wins over the first one and takes count -1. With none selected, a
            // 4-item cluster gives (first, 4), and an empty cluster gives null.
            return p to (if (p.selected) -1 else list.size)
        }

        // return marker anchor according to its selected status
        private fun getAnchor(bitmap: Bitmap, selected: Boolean) =
            0.5F to (PdpDimens.dimenCornerRadius + (if (selected) PdpDimens.dimenMarginLarge else PdpDimens.dimenMarginSmall)) / bitmap.height.toFloat()
    }
}
