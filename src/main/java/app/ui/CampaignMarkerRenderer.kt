/*
 * Turns PoiCampaignMarkerModel items and clusters into marker bitmaps, reusing bitmaps cached by
 * (poiId, count). Each MarkerOptions and ImageRequestBuilder override differs only in the callback
 * it anchors. The private helpers look up or generate the bitmap and cache it unless it is gray.
 * They then pass it on with a bottom-centre anchor and the model's zOrder as priority.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap

// renderer for PoiCampaignMarkerModel
internal class CampaignMarkerRenderer(
    context: Context
) : MarkerRenderer<PoiCampaignMarkerModel> {

    // (poiId, count) to Bitmap
    private val cache = LruCache<Pair<String, Int>, Bitmap>(40)

    // draws the marker bitmaps
    private val cardView = PoiCampaignCardView(context)

    // cluster when more than 1 item
    override fun isClusterable(cluster: Cluster<PoiCampaignMarkerModel>) = cluster.size > 1

    override fun renderItemCallback(
        item: MapItem,
        callback: MarkerOptions
    ) {
        val model = (item as PoiCampaignMarkerModel)
        model.renderItemMarker { anchor, bitmap ->
            callback.anchor(anchor.first, anchor.second, bitmap)
                .setHighPriority(model.zOrder)
        }
    }

    override fun renderItem(
        item: MapItem,
        callback: ImageRequestBuilder
    ) {
        val model = (item as PoiCampaignMarkerModel)
        model.renderItemMarker { anchor, bitmap ->
            callback.anchor(anchor.first, anchor.second, bitmap)
                .setHighPriority(model.zOrder)
        }
    }

    /**
     * Single items always use count 1, so they share the cache entry of a one-item card. A gray
     * result is not cached and is generated again on the next render. A null bitmap returns
     * without drawing anything.
     */
    private fun PoiCampaignMarkerModel.renderItemMarker(
        wp: (anchor: Anchor, bitmap: Bitmap) -> Unit
    ) {
        val key = poiId to 1
        val bitmap = cache[key] ?: run {
            val r = cardView.generate(this, 1)
            r.bitmap
                .also { if (!r.isGrayBitmap && it != null) cache.put(key, it) } ?: return
        }
        // Anchor (0.5, 1) pins the bottom centre of the bitmap to the marker position.
        wp(0.5F to 1F, bitmap)
    }

    override fun renderClusterCallback(
        cluster: Cluster<PoiCampaignMarkerModel>,
        callback: MarkerOptions
    ) {
        cluster.renderClusterMarker { item, anchor, bitmap ->
            callback.anchor(anchor.first, anchor.second, bitmap)
                .setHighPriority(item.zOrder)
        }
    }

    override fun renderCluster(
        cluster: Cluster<PoiCampaignMarkerModel>,
        callback: ImageRequestBuilder
    ) {
        cluster.renderClusterMarker { item, anchor, bitmap ->
            callback.anchor(anchor.first, anchor.second, bitmap)
                .setHighPriority(item.zOrder)
        }
    }

    private fun Cluster<PoiCampaignMarkerModel>.renderClusterMarker(
        wps: (item: PoiCampaignMarkerModel, anchor: Anchor, bitmap: Bitmap) -> Unit
    ) {
        val items = this.items
        // The first item stands for the whole cluster, and the cluster size becomes its count. A
        // cluster of 3 whose first item has poiId A uses key (A, 3). An empty cluster returns
        // without drawing.
        val (item, rank) = items.firstOrNull()?.let { it to items.size }
            ?: return
        val key = item.poiId to rank
        val bitmap = cache[key] ?: run {
            val r = cardView.generate(item, rank)
            r.bitmap
                .also { if (!r.isGrayBitmap && it != null) cache.put(key, it) } ?: return
        }
        wps(item, 0.5F to 1F, bitmap)
    }

    override fun onDetach() {
        // do nothing
    }

    override fun onItemRemoved(itemToRemove: MapItem) {
    }
}
