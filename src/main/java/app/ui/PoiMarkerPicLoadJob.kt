/*
 * For each model with a non-empty iconUrl, builds an image request sized DEFAULT_SPACING square.
 * It attaches a MarkerPicCallback that hands the loaded bitmap back to the loader's onPicLoaded.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.map.cluster.PoiCampaignMarkerPicLoader

internal class PoiMarkerPicLoadJob(
        private val models: List<PoiCampaignMarkerModel>,
        private val loader: PoiCampaignMarkerPicLoader
) {
    fun loadPics() {
        // Begin and end wrap the whole loop in one trace section.
        TraceLogger.beginSection("PoiCampaignMarkerPicLoader@2096.loadPic\$job\$1")
        for (model in models) {
            val onLoaded: (PoiCampaignMarkerModel, Bitmap) -> Unit =
                    { loadedModel, bitmap -> loader.onPicLoaded(loadedModel, bitmap) }
            val picUrl = model.iconUrl
            // Models with a null or empty iconUrl get no request and so never reach onPicLoaded.
            if (picUrl != null && picUrl.isNotEmpty()) {
                val builder = ImageRequestBuilder2("add_poi_campaign", "poi_marker_icon", null).load(picUrl)
                builder.setViewSize(DEFAULT_SPACING, DEFAULT_SPACING)
                builder.lcpState.setListener(MarkerPicCallback(model, onLoaded))
            }
        }
        TraceLogger.endSection("PoiCampaignMarkerPicLoader@2096.loadPic\$job\$1")
    }
}
