/*
 * Picks a starting downgrade level once per room from the battery temperature and its own shared
 * lastRoomSample. It also tracks time spent at each DeviceLevel and keeps a list of per-room score
 * samples that can be averaged by score key. The flow matches DowngradeTrigger: bindHost comes
 * first, then start registers triggerHandler with the host. trigger reports the initial level
 * through onLevelChanged and sets the duration anchor, and destroy unregisters the handler and
 * re-enables logging.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.ScalableDowngradeSetting
import com.bytedance.ies.sdk.datachannel.DataChannel

class ProgressiveDowngradeTrigger (
    private val channel: DataChannel,
    private val sceneName: String,
    private val memberCount: () -> Int,
    private val onLevelChanged: (DeviceLevel, DeviceLevel) -> Unit
) : DowngradeStrategy {

    @Volatile
    private var destroyed = false
    @Volatile
    private var resumedAtMs: Long = 0L
    private var started = false
    private var triggered = false
    private var lastChangeTime: Long = 0L
    private var triggerHost: RoomFunctionHandle? = null
    /**
     * Built with this instance; start adds it to the host's callbacks and destroy removes it.
     */
    private val triggerHandler = ScoreResultListener(this)

    /**
     * Every DeviceLevel starts at 0 ms, so accumulateLevelTime always finds a previous total.
     */
    private val levelDurations = kotlin.lazy {
        DeviceLevel.values().associateWith { 0L }.toMutableMap()
    }

    /**
     * Created empty on first access; getRoomSamples hands out this same mutable list, so samples
     * added through it are what getAverageScore reads.
     */
    private val roomSamples = kotlin.lazy { mutableListOf<PerfMetricScoreResult>() }

    private var currentLevel = DeviceLevel.LEVEL_NORMAL

    override fun bindHost(host: RoomFunctionHandle) {
        triggerHost = host
    }

    override fun trigger() {
        // At most one initial level decision per instance.
        if (triggered) {
            return
        }
        val batteryTemp = TemperatureHolder.instance.batteryTemperature
        AppLogger.w(
            "PerfProgressiveDowngradeTriggerByScore",
            "batteryTemperature: $batteryTemp, lastRoomFps: $lastRoomSample"
        )
        // Hot device or a poor last room starts at the high downgrade level
        if (batteryTemp > ScalableDowngradeSetting.hotTemperature() ||
            (lastRoomSample?.level ?: PerformanceLevel.PERFECT).ordinal <= PerformanceLevel.POOR.ordinal
        ) {
            currentLevel = DeviceLevel.LEVEL_HIGH
            ScalableDowngradeSetting.setDisableLog(true)

            val logData = LiveEventFactory.createEvent("livesdk_scalable_downgrade_change").apply {
                setDataChannelLogs(channel)
                putValue(DeviceLevel.LEVEL_NORMAL.ordinal, "from_level")
                putValue(currentLevel.ordinal, "to_level")
                putValue(memberCount(), "member_count")
                putValue(lastRoomSample?.fps, "fps")
                putValue(0, "msg_qps")
                putValue(0, "last_level_duration")
                // Tags the event with strategy_name set to component, the one field
                // DowngradeTrigger's event does not send.
                putValue("component", "strategy_name")
                putValue(batteryTemp, "battery_temperature")

            }
            logData.send()

            onLevelChanged(DeviceLevel.LEVEL_NORMAL, currentLevel)

            lastChangeTime = System.currentTimeMillis()
        } else {
            // Listeners still hear NORMAL to NORMAL when no downgrade is needed.
            onLevelChanged(DeviceLevel.LEVEL_NORMAL, DeviceLevel.LEVEL_NORMAL)

            lastChangeTime = System.currentTimeMillis()
        }
        triggered = true
    }

    override fun getCurrentLevel(): DeviceLevel {
        return currentLevel
    }

    fun getAverageScore(scoreKey: String): Float {
        // Samples lacking the key or with a null score are skipped: scores 80 and 90 plus one
        // missing give 85. With no matching sample the list is empty and average() returns NaN.
        val available = getRoomSamples().mapNotNull { it.scores[scoreKey]?.score }
        return available.average().toFloat()
    }

    fun getRoomSamples(): MutableList<PerfMetricScoreResult> {
        return roomSamples.value
    }

    override fun getLevelDurations(): Map<DeviceLevel, Long> {
        // Adds the span since lastChangeTime to the current level and moves the anchor to now, so
        // repeated reads don't double count.
        accumulateLevelTime(currentLevel, System.currentTimeMillis())
        return levelDurations.value
    }

    fun accumulateLevelTime(level: DeviceLevel, now: Long) {
        val duration = now - lastChangeTime
        levelDurations.value[level] = (levelDurations.value[level] ?: 0L) + duration
        lastChangeTime = now
    }

    override fun destroy() {
        destroyed = true
        ScalableDowngradeSetting.setDisableLog(false)
        triggerHost?.removeCallback(triggerHandler)
    }

    override fun onPause() {
        // -1 marks the paused state; onResume replaces it with the monotonic elapsedRealtime.
        resumedAtMs = -1L
    }

    override fun onResume() {
        resumedAtMs = SystemClock.elapsedRealtime()
    }

    override fun start() {
        // A destroyed or already started instance does nothing; without a host, started stays
        // false so a later call can retry.
        if (destroyed || started) {
            return
        }
        if (triggerHost != null) {
            started = true
            triggerHost?.addCallback(triggerHandler)
        }
    }

    companion object {
        /**
         * Separate from DowngradeTrigger.lastRoomSample; each class reads only its own.
         */
        var lastRoomSample: PerfMetricScoreResult? = null
    }
}
