/*
 * Decides whether and when the anchor auto-expands, then suspends until that moment and plays its
 * animations. Type and time come from the anchor fields, with the sub-tag fields as fallback. Type
 * 0 expands at once, and types 1 and 2 turn the video duration into a wait. Must run inside a
 * coroutine.
 */
package app.ui

import androidx.core.view.isVisible
import kotlinx.coroutines.delay
import org.json.JSONObject

internal class AnchorView2ShowAnchorCoroutine(
    val anchorView: PoiAnchorView2,
    val dataSource: MusicPageContext,
) {
    suspend operator fun invoke() {
        // Each value falls back on its own, so the type may come from the anchor and the time from
        // the sub-tag.
        val anchorExpType =
            anchorView.poiData?.videoAnchor?.anchorExpType ?: anchorView.poiData?.videoAnchor?.subTagExpType
        val anchorExpTime =
            anchorView.poiData?.videoAnchor?.anchorExpTime ?: anchorView.poiData?.videoAnchor?.subTagExpTime
        // if expand_type=0 , immediate expand
        if (anchorExpType != null && anchorExpType == 0) {
            // trackInfo that is not valid JSON, or that lacks the key, leaves expandType as an
            // empty string.
            val expandType =
                anchorView.poiData?.videoAnchor?.trackInfo
                    ?.let { runCatching { JSONObject(it) }.getOrNull() }
                    ?.optString("expand_overridden_by") ?: ""
            anchorView.expandType = expandType
            anchorView.expandDuration = 0
            anchorView.playAnimations()
            return
        }
        // A visible comment anchor blocks only the delayed path; type 0 above has already
        // expanded.
        if (anchorView.commentAnchorView?.isVisible == true) return
        if (anchorExpType == null) return
        if (anchorExpTime == null) return
        val expType = anchorExpType
        val expTime = anchorExpTime
        val delayTime: Long
        // This aweme type skips the switch and always waits expTime, whatever the video length.
        if (dataSource.currentAweme()?.awemeType == 150) {
            anchorView.expandType = "auto_long"
            delayTime = expTime.toLong()
        } else when (expType) {
            // Expands expTime before the end: duration 15000 and expTime 5000 give a wait of
            // 10000, while duration 3000 expands at once.
            1 -> {
                val duration = anchorView.videoDuration
                if (duration < expTime) {
                    anchorView.expandType = "auto_short"
                    delayTime = 0L
                } else {
                    anchorView.expandType = "auto_long"
                    delayTime = (duration - expTime).toLong()
                }
            }

            // Expands expTime after the start: expTime 5000 waits 5000 unless the video is shorter
            // than that.
            2 -> {
                val duration = anchorView.videoDuration
                if (duration < expTime) {
                    anchorView.expandType = "auto_short"
                    delayTime = 0L
                } else {
                    anchorView.expandType = "auto_long"
                    delayTime = expTime.toLong()
                }
            }
            else -> return
        }
        // If the coroutine is cancelled here, expandDuration is not set and no animation plays.
        delay(delayTime)
        anchorView.expandDuration = delayTime
        anchorView.playAnimations()
    }
}
