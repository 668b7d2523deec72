/*
 * Logs the duration and success (as 1 or 0) of a mission duet video split, ignoring every other
 * type.
 */
package app.ui

object MissionDuetReporter {
    @JvmStatic
    fun reportSplitFinish(startTime: Long, type: String?, success: Boolean) {
        if (type != "mission_duet") {
            return
        }
        EventBuilder4().logEvent("mission_duet_video_split_finish", Pair("is_success", if (success) 1 else 0), Pair("duration", System.currentTimeMillis() - startTime))
    }
}
