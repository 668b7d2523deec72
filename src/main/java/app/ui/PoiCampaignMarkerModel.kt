/*
 * Holds one campaign point of interest for the map, with defaults for every field.
 */
package app.ui

import android.graphics.Bitmap

internal data class PoiCampaignMarkerModel(
    val poiId: String = "",
    val bitmap: Bitmap? = null,
    override val title: String = "",
    val zOrder: Int = 0,
    override val position: GeoPoint = GeoPoint(lat = 0.0, lng = 0.0),
    val iconUrl: String? = null,
    val highlighted: Boolean = false,
    val hidden: Boolean = false,
    val subtitle: String? = null,
) : MapItem {

    /**
     * zOrder doubles as the map z-index, e.g. 3 becomes 3.0f; the offset is always zero.
     */
    override val zIndex: Float get() = zOrder.toFloat()

    override val offset: Pair<Int, Int> get() = 0 to 0

    override fun getSnippet() {
    }

    override fun toString(): String =
        "[PoiCampaignMarkerModel] poiId=$poiId,title=$title,imgBitmap=$bitmap"
}
