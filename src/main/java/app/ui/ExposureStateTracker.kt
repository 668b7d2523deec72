/*
 * Keeps the exposure state of one MeasurementKey from FeedPlaybackEvents callbacks and uses it to
 * flag tracking events. onExpose and onDisappear change the counters and flags only when the
 * callback's key equals the owner, but they record the relative page of every callback. addFlags
 * reads this state to mark first shows, reshows, and play, over or break events outside an
 * exposure. snapshot returns the state as a map. The play and tag callbacks do nothing.
 */
package app.ui

class ExposureStateTracker(private val owner: MeasurementKey) : FeedPlaybackEvents {
    var exposing: Boolean = false; private set
    var exposeCount: Int = 0; private set
    var exposeRecentAt: Long = 0L; private set
    var disappeared: Boolean = false; private set
    var disappearCount: Int = 0; private set
    var disappearRecentAt: Long = 0L; private set
    /**
     * A set, so a repeated page counts once; it is never cleared and also gathers pages from other
     * keys' callbacks.
     */
    private val relativePages = mutableSetOf<String>()

    fun snapshot(): Map<String, Any?> = mapOfPairs(
        "expose_status" to exposing,
        "expose_count" to exposeCount,
        "expose_recent_at" to exposeRecentAt,
        "disappear_status" to disappeared,
        "disappear_count" to disappearCount,
        "disappear_recent_at" to disappearRecentAt,
        "relative_page" to relativePages
    )

    fun addFlags(paramsCollector: TrackEventParams) {
        when (paramsCollector.eventName) {
            "show" -> {
                // first_show needs no disappear so far, while first_show_in_period needs one.
                // Example: after onExpose then onDisappear, a show gets first_show_in_period and
                // is_reshow (disappearCount is 1) but not first_show.
                if (!exposing && disappearCount == 0) paramsCollector.params["first_show"] = 1
                if (!exposing && disappeared) paramsCollector.params["first_show_in_period"] = 1
                if (disappearCount > 0) paramsCollector.params["is_reshow"] = 1
            }
            // 播放/结束/中断：非 exposing 状态下标记 not_in_exposing
            "play" -> {
                // These diagnostics go into the error map, while is_reshow goes into params.
                if (!exposing || disappeared) paramsCollector.error["not_in_exposing"] = 1
                if (disappearCount > 0) paramsCollector.params["is_reshow"] = 1
            }
            "over" -> {
                if (!exposing || disappeared) paramsCollector.error["not_in_exposing"] = 1
                if (disappearCount > 0) paramsCollector.params["is_reshow"] = 1
            }
            "break" -> {
                // This flags a break that comes after a disappear with no new expose in between.
                if (!exposing && disappeared) paramsCollector.error["is_dup_disappear"] = 1
                if (!exposing || disappeared) paramsCollector.error["not_in_exposing"] = 1
                if (disappearCount > 0) paramsCollector.params["is_reshow"] = 1
            }
            // 其他列表内事件仅附加 is_reshow 标记
            else -> if (ArrayUtils.indexOf(paramsCollector.eventName, ViewProgressEvents.EVENT_NAMES) >= 0) {
                if (disappearCount > 0) paramsCollector.params["is_reshow"] = 1
            }
        }
    }

    override fun onTagAdded(tag: String, value: String) {}
    override fun onTagRemoved(tag: String, value: String) {}
    override fun onTagChanged(tag: String, value: String) {}

    override fun onExpose(measurableId: MeasurementKey, relativePage: String, info: Map<String, Any?>) {
        relativePages.add(relativePage)
        // Keys are compared by equals, so a distinct but equal key also updates the state.
        if (owner == measurableId) {
            exposing = true
            exposeCount += 1
            exposeRecentAt = System.currentTimeMillis()
            // After any callback for the owner, exposing and disappeared are opposites; before the
            // first one, both are false.
            disappeared = false
        }
    }

    override fun onDisappear(measurableId: MeasurementKey, relativePage: String, info: Map<String, Any?>) {
        relativePages.add(relativePage)
        if (owner == measurableId) {
            disappeared = true
            disappearCount += 1
            disappearRecentAt = System.currentTimeMillis()
            exposing = false
        }
    }

    override fun onPlayStart(measurableId: MeasurementKey, relativePage: String, info: Map<String, Any?>) {}
    override fun onPlayPause(measurableId: MeasurementKey, relativePage: String, info: Map<String, Any?>) {}
    override fun onPlayResume(measurableId: MeasurementKey, relativePage: String, info: Map<String, Any?>) {}
    override fun onPlayEnd(measurableId: MeasurementKey, relativePage: String, info: Map<String, Any?>) {}
    override fun onPlayError(measurableId: MeasurementKey, relativePage: String, info: Map<String, Any?>) {}
}
