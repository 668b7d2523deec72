/*
 * Logs the POI anchor feed show event for one video and POI id through AnchorEventHolder,
 * bracketed by begin and end trace markers under the same section name.
 */
package app.ui

import kotlin.jvm.internal.AwS39S2100000_22

class PoiAnchorShowAction(
    private val tracker: AnchorDisplayState,
    private val videoId: String,
    private val poiId: String
) {
    fun poiVideoAnchorShow() {
        TraceLogger.begin("PoiAnchorQualityTracker@2c2d.poiVideoAnchorShow\$1")
        if (tracker.aweme != null && tracker.poiData != null) {
            val showState = tracker.showState
        }
        AnchorEventHolder.logEvent("poi_anchor_feed_show", AwS39S2100000_22(tracker, videoId, poiId, 3))
        TraceLogger.end("PoiAnchorQualityTracker@2c2d.poiVideoAnchorShow\$1")
    }
}
