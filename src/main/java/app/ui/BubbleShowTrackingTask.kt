/*
 * Reports how long a repost bubble took to appear. It builds a JSON object holding the elapsed
 * time and an optional cache flag, then sends it as the repost_bubble_show_cost event, all inside
 * one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.upvote.detail.whitebar.UpvoteVideoAssemNew
import org.json.JSONObject

class BubbleShowTrackingTask(
    private val showTime: Long,
    private val startTime: Long,
    private val assem: UpvoteVideoAssemNew
) {

    fun track() {
        TraceLogger.begin("UpvoteVideoAssemNew@1483.mobNormalBubbleShowIfNeed\$1\$1")
        kotlin.run {
            val ext = JSONObject().apply {
                // The two timestamps are subtracted as given, e.g. showTime 1500 and startTime
                // 1200 give 300, in whatever unit both use.
                put("time_interval", showTime - startTime)
                // has_cache is 1 for true and -1 for false, and the key is left out entirely when
                // hasCache is null.
                assem.hasCache?.let { put("has_cache", if (it) 1 else -1) }
            }
            trackText2ImageJson("repost_bubble_show_cost", ext)
        }
        TraceLogger.end("UpvoteVideoAssemNew@1483.mobNormalBubbleShowIfNeed\$1\$1")
    }
}
