/*
 * Counts live stream outcomes for the current session and raises alerts. MetaEventHandler passes
 * each stream report to recordStreamResult, which counts each stream once and tracks runs of bad
 * results. It dispatches a continuous-bad event and persists the bad ratio whenever that ratio
 * crosses the configured threshold. SessionResetListener zeroes the totals, ratio and report flag
 * when the session changes.
 */
package app.ui

import com.bytedance.applog.AppLog

object LiveVvStats {
    
    var liveTotalCount: Int = 0
    var liveBadCount: Int = 0
    
    // 连坏检测计数
    var liveContinuousBadCount: Int = 0
    var lastWasBad: Boolean = false
    
    var lastBadRatio: Float = 0f
    
    var radioReported: Boolean = false

    /**
     * Filled from the non-enter stream event and read back by MetaEventHandler.getParamData,
     * together with the two sync counters below.
     */
    var roomId: String = ""

    var syncDiffBaseCount: Long = 0

    var syncDiffCount: Long = 0

    // 追踪每个 streamId 的状态
    val streamStates: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * A streamId is expected at most twice. The first report stores its result and adds one to the
     * total. A second report removes the entry, and changes nothing more if the first result was
     * bad, so one stream adds at most one to the bad count. An id that is still stored counts as
     * open.
     */
    fun recordStreamResult(streamId: String, isBad: Boolean) {
        if (streamStates.containsKey(streamId)) {
            val exitStatus = streamStates[streamId]
            if (exitStatus == true) {
                streamStates.remove(streamId)
                return
            }
            if (isBad) {
                liveBadCount++
                if (lastWasBad) {
                    liveContinuousBadCount++
                }
                lastWasBad = true
            } else {
                liveContinuousBadCount = 0
                lastWasBad = false
            }
            streamStates.remove(streamId)
        } else {
            streamStates[streamId] = isBad
            liveTotalCount++
            if (isBad) {
                liveBadCount++
                if (lastWasBad) {
                    liveContinuousBadCount++
                }
                lastWasBad = true
            }
        }
        // The streak grows only for a bad result that follows a bad one. With threshold 2, the
        // third bad result in a row dispatches, and every further bad result dispatches again.
        if (liveContinuousBadCount >= LiveSettings.liveContinuousBadThreshold.value) {
            EventDispatcher.dispatch(
                EventPayload(
                    SceneType.LIVE, StabilityType.LIVE_PLAY_BAD_CONTINUOUS
                )
            )
        }
        // This ratio is a fraction, not a percentage: 2 bad out of 8 streams gives 0.25. It is
        // stored only when it crosses liveBadRatio in either direction.
        val badRatio = if (liveTotalCount > 0) liveBadCount.toFloat() / liveTotalCount else 0f

        if ((badRatio > LiveSettings.liveBadRatio && lastBadRatio <= LiveSettings.liveBadRatio) || (badRatio <= LiveSettings.liveBadRatio && lastBadRatio > LiveSettings.liveBadRatio)) {
            BadVvStats.storage().storeFloat("last_bad_live_vv_radio", badRatio)
            if (!radioReported) {
                BadVvStats.storage().storeString("last_app_session_live", AppLog.getSessionId())
                radioReported = true
            }
        }
        lastBadRatio = badRatio
    }
}
