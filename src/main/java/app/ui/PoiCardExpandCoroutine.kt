/*
 * Works out when a PoiVideoAnchorView should expand its sub tags, then calls tryExpandOnSubTags
 * after setting expandReason and expandDelay. The anchor exp type and time are read first, and
 * each falls back to its sub-tag value when null. The wait runs inside coroutineScope.
 */
package app.ui

import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

object PoiCardExpandCoroutine {

    suspend fun startLynxExpandLogic(anchorView: PoiVideoAnchorView) = coroutineScope {
        val poiData = anchorView.poiData
        val expAnchorType = poiData?.videoAnchor?.anchorExpType ?: poiData?.videoAnchor?.subTagExpType
        val expTime = poiData?.videoAnchor?.anchorExpTime ?: poiData?.videoAnchor?.subTagExpTime
        // Type 0 expands right away, with the reason taken from the track info.
        if (expAnchorType == 0) {
            anchorView.expandReason = poiData?.videoAnchor?.trackInfo?.let { trackInfo ->
                runCatching {
                    JSONObject(trackInfo).optString("expand_overridden_by")
                }.getOrNull()
            }.orEmpty()
            anchorView.expandDelay = 0L
            anchorView.tryExpandOnSubTags()
            return@coroutineScope
        }
        // Once a sub tag has appeared, only type 0 still expands.
        if (anchorView.hasSubTagAppeared) {
            return@coroutineScope
        }
        if (expAnchorType == null || expTime == null) {
            return@coroutineScope
        }
        // Delay before expanding: type 1 counts back from the duration, type 2 waits the exp time.
        val time = when {
            // Aweme type 150 waits the exp time whatever the exp type, because it is checked
            // before types 1 and 2.
            anchorView.musicContext?.aweme?.awemeType == 150 -> {
                anchorView.expandReason = "auto_long"
                expTime
            }
            expAnchorType == 1 -> {
                if (anchorView.duration < expTime) {
                    anchorView.expandReason = "auto_short"
                    0
                } else {
                    anchorView.expandReason = "auto_long"
                    // For example, duration 15000 and exp time 5000 give a wait of 10000.
                    anchorView.duration - expTime
                }
            }
            expAnchorType == 2 -> {
                if (anchorView.duration < expTime) {
                    anchorView.expandReason = "auto_short"
                    0
                } else {
                    anchorView.expandReason = "auto_long"
                    expTime
                }
            }
            else -> {
                return@coroutineScope
            }
        }
        // expandDelay is written only after the wait ends, just before the expand.
        DelayHelper2.delay(time.toLong())
        anchorView.expandDelay = time.toLong()
        anchorView.tryExpandOnSubTags()
    }

}
