/*
 * Keeps one shared timing record for the most recently opened item and stamps milestones on it, in
 * wall-clock milliseconds, as its detail screen opens. startTracking replaces the record. Every
 * other method writes only when the given id equals the record's id, so late calls for an earlier
 * item change nothing.
 */
package app.ui

object RecentAwemeTracker {
    @JvmField
    var current: RecentOpenedAwemeInfo? = null

    @JvmField
    var enabled: Boolean = true

    @JvmStatic
    fun onActivityResumed(awemeId: String?) {
        val currentTime = System.currentTimeMillis()
        val currentInfo = current ?: return
        if (currentInfo.awemeId != awemeId) return

        // Click handling is excluded from the transit time. For example, start 1000, click handled
        // at 1150 (duration 150) and resume at 1600 give 600 - 150 = 450. This is recomputed on
        // every matching resume.
        currentInfo.activityTransitDuration = (currentTime - currentInfo.startTime) - currentInfo.clickHandlingDuration
        if (currentInfo.detailActivityResumeTime <= 0L) {
            currentInfo.detailActivityResumeTime = currentTime
        }
    }

    @JvmStatic
    fun startTracking(id: String?, tagType: Int, flags: Int) {
        // Bit 2 forces the tag to -1. Without bit 4 the startTime is 0, so every duration becomes
        // an absolute time.
        val tag = if ((flags and 2) != 0) -1 else tagType
        val time = if ((flags and 4) != 0) System.currentTimeMillis() else 0L
        if (id != null) {
            current = RecentOpenedAwemeInfo(id, tag, time)
        }
    }

    @JvmStatic
    fun recordClickHandling(awemeId: String?) {
        val currentTime = System.currentTimeMillis()
        if (awemeId == null) return

        val currentInfo = current ?: return
        if (currentInfo.awemeId == awemeId) {
            currentInfo.clickHandlingDuration = currentTime - currentInfo.startTime
        }
    }

    @JvmStatic
    fun recordDetailActivityCreated(awemeId: String?) {
        val currentTime = System.currentTimeMillis()
        if (awemeId == null) return

        val info = current
        if (info == null || info.awemeId != awemeId) return
        if (info.detailActivityCreateTime <= 0L) {
            info.detailActivityCreateTime = currentTime
        }
    }

    @JvmStatic
    fun recordDetailActivityStarted(awemeId: String?) {
        val currentTime = System.currentTimeMillis()
        if (awemeId == null) return

        val info = current
        if (info == null || info.awemeId != awemeId) return
        if (info.detailActivityStartTime <= 0L) {
            info.detailActivityStartTime = currentTime
        }
    }
}
