/*
 * Schedules the deal anchor's automatic expansion. It reads the expand type and time from the
 * anchor fields, falling back to the sub-tag ones, turns them into a wait, suspends for it, then
 * records the wait and plays the expand animation. Type 0 expands immediately, and only the
 * delayed path honours a visible comment container.
 */
package app.ui

import androidx.core.view.isVisible
import kotlinx.coroutines.delay
import org.json.JSONObject

internal class PoiDealAnchorShowAnchorCoroutine(
    val dealAnchorView: PoiDealAnchorView,
    val dataSource: MusicPageContext,
) {
    suspend operator fun invoke() {
        // Each field falls back separately, so the type and the time may come from different
        // sources.
        val anchorExpType =
            dealAnchorView.poiData?.videoAnchor?.anchorExpType ?: dealAnchorView.poiData?.videoAnchor?.subTagExpType
        val anchorExpTime =
            dealAnchorView.poiData?.videoAnchor?.anchorExpTime ?: dealAnchorView.poiData?.videoAnchor?.subTagExpTime
        if (anchorExpType != null && anchorExpType == 0) {
            // Bad JSON is caught by runCatching. Bad JSON, or a missing key, both leave expandType
            // as an empty string.
            val expandType =
                dealAnchorView.poiData?.videoAnchor?.trackInfo
                    ?.let { runCatching { JSONObject(it) }.getOrNull() }
                    ?.optString("expand_overridden_by") ?: ""
            dealAnchorView.expandType = expandType
            // An immediate expansion records zero as the first interaction time.
            dealAnchorView.firstInteractTime = 0
            dealAnchorView.playExpandAnimation()
            return
        }
        if (dealAnchorView.commentContainer?.isVisible == true) return
        if (anchorExpType == null) return
        if (anchorExpTime == null) return
        val expType = anchorExpType
        val expTime = anchorExpTime
        val delayTime: Long
        // For this aweme type the wait is always expTime, with no check against the video length.
        if (dataSource.currentAweme()?.awemeType == 150) {
            dealAnchorView.expandType = "auto_long"
            delayTime = expTime.toLong()
        } else when (expType) {
            // Triggers expTime before the video ends. For example, 20000 long with expTime 4000
            // waits 16000, and 3000 long expands at once as auto_short.
            1 -> {
                val duration = dealAnchorView.videoDuration
                if (duration < expTime) {
                    dealAnchorView.expandType = "auto_short"
                    delayTime = 0L
                } else {
                    dealAnchorView.expandType = "auto_long"
                    delayTime = (duration - expTime).toLong()
                }
            }

            // Triggers expTime after the start. For example, expTime 4000 waits 4000, or 0 when
            // the video is shorter.
            2 -> {
                val duration = dealAnchorView.videoDuration
                if (duration < expTime) {
                    dealAnchorView.expandType = "auto_short"
                    delayTime = 0L
                } else {
                    dealAnchorView.expandType = "auto_long"
                    delayTime = expTime.toLong()
                }
            }
            else -> return
        }
        // Cancellation during this suspension leaves firstInteractTime unchanged and skips the
        // animation.
        delay(delayTime)
        // Stores the wait actually used, which is 0 for auto_short.
        dealAnchorView.firstInteractTime = delayTime
        dealAnchorView.playExpandAnimation()
    }
}
