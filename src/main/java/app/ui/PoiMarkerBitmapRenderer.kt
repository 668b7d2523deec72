/*
 * Turns clustered map items into marker bitmaps with anchor offsets and hands them to an
 * ImageRequestBuilder9 or a MarkerOptions2. Cluster calls go through loadBestBitmap and
 * single-item calls through loadBitmap. Both first consult bitmapCache, keyed by item id and a
 * size number. On a miss they fall back to bitmapLoader and store only non-gray results.
 * getAnchorOffset then centres the anchor horizontally and places it vertically at margin plus
 * corner radius over the bitmap height.
 */
package app.ui

import X._0NVF
import X._0kxZ
import android.content.Context
import android.graphics.Bitmap

class PoiMarkerBitmapRenderer(context: Context) : MarkerRenderer {
    /**
     * Keyed by (item id, size number). Gray bitmaps are never stored here, so they are loaded
     * again on every request.
     */
    val bitmapCache = _0NVF<Pair<String, Int>, Bitmap>(40)
    val bitmapLoader = BitmapLoader2(context)
    override fun release() {
    }

    override fun onItemDetached(item: MapItem) {
    }

    override fun canRenderAsCluster(z: _0kxZ<ClusterItem2>): Boolean {
        // A group of exactly one item is not drawn as a cluster.
        return z.size > 1
    }

    override fun buildClusterMarker(z: _0kxZ<ClusterItem2>, request: ImageRequestBuilder9) {
        loadBestBitmap(z) { _: Boolean, _: ClusterItem2, anchorInfo: Pair<Float, Float>, bitmap: Bitmap ->
            request.withBitmap(bitmap)
                    .withAnchor(anchorInfo.first, anchorInfo.second)
        }
    }

    /**
     * The cast requires every item passed in to be a ClusterItem2; any other MapItem throws
     * ClassCastException.
     */
    override fun buildItemMarker(item: MapItem, request: ImageRequestBuilder9) {
        (item as ClusterItem2).let { realItem ->
            loadBitmap(realItem) { _: Boolean, anchorInfo: Pair<Float, Float>, bitmap: Bitmap ->
                request.withBitmap(bitmap)
                        .withAnchor(anchorInfo.first, anchorInfo.second)
            }
        }
    }

    override fun loadClusterMarkerAsync(z: _0kxZ<ClusterItem2>, options: MarkerOptions2) {
        // If the cluster is empty or no bitmap loads, the lambda never runs and options keep their
        // previous icon and anchor.
        loadBestBitmap(z) { _: Boolean, _: ClusterItem2, anchorInfo: Pair<Float, Float>, bitmap: Bitmap ->
            options.iconBitmap = bitmap
            options.anchor(anchorInfo.first, anchorInfo.second)
        }
    }

    override fun loadMarkerAsync(item: MapItem, options: MarkerOptions2) {
        (item as ClusterItem2).let { realItem ->
            loadBitmap(realItem) { _: Boolean, anchorInfo: Pair<Float, Float>, bitmap: Bitmap ->
                options.icon(bitmap)
                        .anchor(anchorInfo.first, anchorInfo.second)
            }
        }
    }

    // Prefers the cluster's large item (cached under size -1), else the first item with the cluster size
    fun loadBestBitmap(
        cluster: _0kxZ<ClusterItem2>,
        callback: FourArgCallback<Boolean, ClusterItem2, Pair<Float, Float>, Bitmap, Unit>
    ) {
        val items = cluster.items
        val (item, size) = items.find { it.isLarge }
            .let {
                if (it == null) {
                    // An empty cluster returns here before any lookup, so the callback is skipped.
                    Pair(items.firstOrNull() ?: return, items.size)
                } else {
                    Pair(it, -1)
                }
            }
        // A null LIZJ result triggers a load, while a non-null result is always reported as not
        // gray.
        val (isGrayBitmap, bitmap) = bitmapCache.LIZJ(Pair(item.id, size)).let {
            if (it == null) {
                val b = bitmapLoader.load(item, size)
                if (!b.isGrayBitmap) b.bitmap?.let { m -> bitmapCache.LIZLLL(Pair(item.id, size), m) }
                // If the loader gives no bitmap, the method returns without calling back.
                Pair(b.isGrayBitmap, b.bitmap ?: return)
            } else {
                Pair(false, it)
            }
        }
        val anchorInfo = getAnchorOffset(bitmap, item.isLarge)
        callback.invoke(isGrayBitmap, item, anchorInfo, bitmap)
    }

    // Cached under -1 for large items and 1 otherwise
    fun loadBitmap(
        item: ClusterItem2,
        callback: ThreeArgCallback<Boolean, Pair<Float, Float>, Bitmap, Unit>
    ) {
        // A large item gets the same key here and in loadBestBitmap, so either path can reuse the
        // bitmap the other stored.
        val (isGrayBitmap, bitmap) = bitmapCache.LIZJ(
            Pair(
                item.id,
                if (item.isLarge) -1 else 1
            )
        ).let {
            if (it == null) {
                val b = bitmapLoader.load(item, 0)
                if (!b.isGrayBitmap) b.bitmap?.let { m ->
                    bitmapCache.LIZLLL(
                        Pair(
                            item.id,
                            if (item.isLarge) -1 else 1
                        ),
                        m
                    )
                }
                Pair(b.isGrayBitmap, b.bitmap ?: return)
            } else {
                Pair(false, it)
            }
        }
        val anchorInfo = getAnchorOffset(bitmap, item.isLarge)
        callback.invoke(isGrayBitmap, anchorInfo, bitmap)
    }

    companion object {
        @JvmStatic
        fun getAnchorOffset(bitmap: Bitmap, isLarge: Boolean): Pair<Float, Float> {
            val anchorX = 0.5f // 中心
            // Example: a margin of 8 plus a radius of 4 on a bitmap 120 pixels tall gives an
            // anchorY of 0.1 of the bitmap height.
            val anchorY = ((if (isLarge) PdpDimens.dimenMarginLarge else PdpDimens.dimenMarginNormal)
                    + PdpDimens.dimenCornerRadius) / bitmap.height.toFloat()
            return anchorX to anchorY
        }
    }
}
