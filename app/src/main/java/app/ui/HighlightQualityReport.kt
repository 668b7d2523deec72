/*
 * Holds the fields of one highlight post attempt as shared mutable singleton state, which callers
 * must set before calling report. report sends a livesdk_highlight_post_quality event only while
 * eventName equals the post-click event name.
 */
package app.ui

/**
 * 类名称：HighlightQualityReport
 *
 */
object HighlightQualityReport {

    var eventName = ""

    var startTime = -1L
    var downloadUrl: String? = null
    var roomId: String? = ""
    var fragmentId: String? = ""
    var fragmentType: String? = ""
    var anchorId:String?=""
    var lastClickTime = -1L

    fun report(error_code: Int? = null, status:String) {
        if (eventName == "livesdk_anchor_highlight_post_click") {
            val costTime = (System.currentTimeMillis() - startTime).toInt()
            val event = LiveEventFactory.createEvent("livesdk_highlight_post_quality")
            event.putValue(downloadUrl, "download_url")
            event.putValue(roomId, "room_id")
            event.putValue(fragmentId, "fragment_id")
            event.putValue(fragmentType, "fragment_type")
            // costTime is milliseconds truncated to Int, then integer-divided, so 2500 ms is
            // reported as a duration of 2.
            event.putValue(costTime / 1000, "duration")
            event.putValue(anchorId, "anchor_id")
            event.putValue(status,"status")
            if (error_code != null) {
                event.putValue(error_code, "error_code")
            }
            event.send()
        }
    }


}
