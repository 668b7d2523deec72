/*
 * Chooses a starting downgrade level for a room once and tracks how long each DeviceLevel stays
 * active. trigger compares the battery temperature and the shared lastRoomSample against
 * thresholds. It may send a level-change event, reports the transition through onLevelChanged and
 * stamps lastChangeTime. getLevelDurations then adds the elapsed wall-clock time to the current
 * level's total. bindHost must come before start, which registers hostCallback with the host;
 * destroy unregisters it and turns ScalableDowngradeSetting logging back on.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.ScalableDowngradeSetting
import com.bytedance.ies.sdk.datachannel.DataChannel

class DowngradeTrigger(
    private val channel: DataChannel,
    private val sceneName: String,
    private val memberCount: () -> Int,
    private val onLevelChanged: (DeviceLevel, DeviceLevel) -> Unit
) : DowngradeStrategy {

    /**
     * Volatile, so a write by destroy on one thread is visible to any thread that later checks it
     * in start.
     */
    @Volatile
    private var destroyed = false
    /**
     * Holds elapsedRealtime from the last resume, or -1 after a pause; volatile for cross-thread
     * visibility.
     */
    @Volatile
    private var resumedAtMs: Long = 0L
    private var started = false
    private var triggered = false
    private var lastCheckTime: Long = 0L
    private var lastChangeTime: Long = 0L
    private val upgradeIntervalMs = ScalableDowngradeSetting.upgradeIntervalMs()
    private var triggerHost: RoomFunctionHandle? = null
    private val hostCallback = HostCallback(this)

    /**
     * Built on first use with every DeviceLevel preset to 0 ms, so each level has an entry before
     * any time is added.
     */
    private val levelDurations = kotlin.lazy {
        DeviceLevel.values().associateWith { 0L }.toMutableMap()
    }

    private var currentLevel = DeviceLevel.LEVEL_NORMAL

    override fun bindHost(host: RoomFunctionHandle) {
        triggerHost = host
    }

    override fun trigger() {
        // Guarded by triggered, so the initial level is chosen and reported at most once per
        // instance.
        if (triggered) {
            return
        }
        val batteryTemp = TemperatureHolder.instance.batteryTemperature
        AppLogger.w(
            "PerfDowngradeTrigger",
            "batteryTemperature: $batteryTemp, lastRoomFps: $lastRoomSample"
        )
        // Hot device or a poor last room starts at the high downgrade level
        if (batteryTemp > ScalableDowngradeSetting.hotTemperature() ||
            (lastRoomSample?.level ?: PerformanceLevel.PERFECT).ordinal <= PerformanceLevel.POOR.ordinal
        ) {
            currentLevel = DeviceLevel.LEVEL_HIGH
            // Logging stays off while this level is active; destroy turns it back on.
            ScalableDowngradeSetting.setDisableLog(true)

            // The event records a jump from LEVEL_NORMAL, with msg_qps and last_level_duration
            // fixed at 0.
            val logData = LiveEventFactory.createEvent("livesdk_scalable_downgrade_change").apply {
                setDataChannelLogs(channel)
                putValue(DeviceLevel.LEVEL_NORMAL.ordinal, "from_level")
                putValue(currentLevel.ordinal, "to_level")
                putValue(memberCount(), "member_count")
                putValue(lastRoomSample?.fps, "fps")
                putValue(0, "msg_qps")
                putValue(0, "last_level_duration")
                putValue(batteryTemp, "battery_temperature")

            }
            logData.send()

            onLevelChanged(DeviceLevel.LEVEL_NORMAL, currentLevel)

            // Anchors duration accounting: accumulateLevelTime measures from this timestamp.
            lastChangeTime = System.currentTimeMillis()
        } else {
            // Listeners still get a NORMAL to NORMAL call, so both branches tell them the initial
            // level.
            onLevelChanged(DeviceLevel.LEVEL_NORMAL, DeviceLevel.LEVEL_NORMAL)

            lastChangeTime = System.currentTimeMillis()
        }
        triggered = true
    }

    override fun getCurrentLevel(): DeviceLevel {
        return currentLevel
    }

    override fun getLevelDurations(): Map<DeviceLevel, Long> {
        // Adds the time since the anchor to the current level and moves the anchor, so repeated
        // calls don't count the same span twice. For example, anchor 1000 and now 4000 add 3000
        // and move the anchor to 4000; a call at 5000 then adds 1000.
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
        triggerHost?.removeCallback(hostCallback)
    }

    override fun onPause() {
        resumedAtMs= -1
    }

    override fun onResume() {
        resumedAtMs = SystemClock.elapsedRealtime()
    }

    override fun start() {
        // A destroyed or already started trigger does nothing here.
        if (destroyed || started) {
            return
        }
        // Without a bound host, started stays false, so a later start after bindHost can still
        // register the callback.
        if (triggerHost != null) {
            started = true
            triggerHost?.addCallback(hostCallback)
        }
    }

    companion object {
        /**
         * Shared by every DowngradeTrigger instance; trigger reads it and treats null as PERFECT
         * in the level comparison.
         */
        var lastRoomSample: PerfMetricScoreResult? = null
    }
}
