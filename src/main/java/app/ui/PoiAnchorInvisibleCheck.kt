/*
 * After a configurable delay, checks whether a video that should carry a POI anchor really shows
 * one. The result is logged, and two cases are reported: no POI source at all, or a POI source
 * whose anchor was never shown.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.poi.PoiTrace
import com.ss.android.ugc.aweme.poi.anchor.component.PoiAnchorPanelComponent
import kotlin.jvm.internal.AwS538S0100000_11

class PoiAnchorInvisibleCheck(
    private val component: PoiAnchorPanelComponent,
    private val aweme: Aweme,
    private val logTag: String,
    private val trace: PoiTrace
) {

    suspend fun run() {
        TraceLogger.begin("PoiAnchorPanelComponent@7a61.checkAndTrackPoiException$1")
        try {
            val settingsProvider = LongDeviceIdUri2.primaryProvider()
            // The delay defaults to 1000 when the setting is absent.
            val delay = settingsProvider.getLong(31744, 1000, "poi_anchor_invisible_check_delay", true)
            DelayHelper2.delay(delay)
            // Check if POI anchor or POI tag exists
            val anchorHasPoi = aweme.anchors?.any { it.type == AnchorType.POI.TYPE && it.extra.isNotEmpty() } == true
            val hasPoiTag = AwemeComponentTagUtils.hasTag(aweme, "high_tag_poi_check_in") ||
                AwemeComponentTagUtils.hasTag(aweme, "meta_tag_poi_check_in")
            StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                .append(logTag).append(", poi_id: ").append(aweme.poiDataStruct?.poiId)
                .append(",hasPoiAnchor: ").append(anchorHasPoi)
                .append(",hasPoiTag: ").append(hasPoiTag))
            if (!anchorHasPoi && !hasPoiTag) {
                // When no POI source exists at all, the trace's reason is reported, with
                // "unknow_reason" used when that reason is null.
                component.reportPoiAnchorInvisible(aweme, trace.reason ?: "unknow_reason", trace.eventInfo, false, false, false)
            } else {
                val isShown = PpeTrackHelper2.hasPoiAnchorShown(aweme)
                // A null result counts as not shown, the same as false.
                if (isShown != true) {
                    StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                        .append(logTag).append(", poi_id: is blocked"))
                    component.reportPoiAnchorInvisible(aweme, "main_framework_blocked", trace.eventInfo, anchorHasPoi, hasPoiTag, true)
                }
            }
        } catch (e: Exception) {
            // Any Exception thrown in the check is handed to this handler, so the end trace below
            // still runs.
            AwS538S0100000_11(e, 689).invoke()
        }
        TraceLogger.end("PoiAnchorPanelComponent@7a61.checkAndTrackPoiException$1")
    }
}
