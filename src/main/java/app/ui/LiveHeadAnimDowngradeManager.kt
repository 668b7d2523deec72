/*
 * Decides whether the live head animation should be downgraded, based on device resource signals.
 * When the experiment allows it, init reads one threshold config per source and registers the
 * matching listener with MonitorRegistry, or with EventBus5 for cpu. activeHitTypes holds the
 * source keys that are currently hit. updateDowngradeState turns whether that set is empty into
 * the downgradeActive flag and notifies listeners only when the flag flips. logHitTypes reports
 * the same set as a bitmask.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.LiveHeadAnimDowngradeExperiment
import com.ss.android.ugc.aweme.experiment.LiveHeadAnimDowngradeLoggerSamplingExp
import com.ss.android.ugc.aweme.experiment.LiveHeadAnimDowngradeSourceConfig

object LiveHeadAnimDowngradeManager {
    // One bit per downgrade source; the active ones are OR-ed into the reported hit type.
    val sourceBits: Map<String, Int> = mutableMapOf(
        "cpu" to 1,
        "drop3" to 32,
        "memory" to 64,
        "temp" to 16,
        "batterySaveMode" to 8,
        "batteryLevel" to 128
    )
    /**
     * Keys from sourceBits for the sources currently reporting a hit; an empty set means no
     * downgrade.
     */
    val activeHitTypes: MutableSet<String> = mutableSetOf()
    /**
     * Built once, under synchronization, on first access; its key set also decides which sources
     * init registers.
     */
    val sourceConfigsLazy: LazyValue<Map<String, LiveHeadAnimDowngradeSourceConfig>> =
        LazyFactory2.create(LazyMode.SYNCHRONIZED) {
            mutableMapOf(
                "cpu" to cpuSourceConfig,
                "temp" to temperatureSourceConfig,
                "memory" to memorySourceConfig,
                "drop3" to drop3SourceConfig,
                "batterySaveMode" to batterySaveModeSourceConfig,
                "batteryLevel" to batteryLevelSourceConfig
            )
        }

    /**
     * Receives downgradeActive from notifyListeners, in insertion order.
     */
    val listeners: MutableList<DowngradeStateListener> = ArrayList()
    val cpuSource: CpuListener = CpuListener()
    val memorySource: MemoryPressureListener = MemoryPressureListener()
    val powerModeSource: BatterySaveModeListener = BatterySaveModeListener()
    val fluencySource: Drop3Listener = Drop3Listener()
    val temperatureSource: TempListener = TempListener()
    val batterySource: BatteryLevelListener = BatteryLevelListener()

    /**
     * The last state sent to listeners; updateDowngradeState reads it to suppress repeated
     * notifications.
     */
    var downgradeActive = false

    fun getSourceConfigs(): Map<String, LiveHeadAnimDowngradeSourceConfig> {
        return sourceConfigsLazy.value
    }

    /**
     * Walks the plain list directly, so each listener is called synchronously on the caller's
     * thread.
     */
    fun notifyListeners() {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onResult(downgradeActive)
        }
    }

    fun updateDowngradeState() {
        // Notifies only on a transition. An empty set while active turns the flag off, and a
        // non-empty set while inactive turns it on; every other case returns without notifying.
        if (activeHitTypes.size <= 0) {
            if (!downgradeActive) return
            downgradeActive = false
            notifyListeners()
        } else if (!downgradeActive) {
            downgradeActive = true
            notifyListeners()
        }
    }

    fun logHitTypes() {
        // When sampling is off, nothing is computed or sent.
        if (!LiveHeadAnimDowngradeLoggerSamplingExp.isLoggerEnable) return
        // ORs together the bit of each active key and ignores keys that have no bit; for example,
        // cpu and temp give 1 or 16 = 17.
        var bitmask = 0
        val iterator = activeHitTypes.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val bit = sourceBits[key]
            if (bit != null) {
                bitmask = bitmask or bit
            }
        }
        // The bitmask is sent as downgrade_hit_type, so an empty set reports 0.
        EventLogger13.trackEventAll(
            "livesdk_live_head_anim_entrance_downgrade",
            EventParams3().let {
                (it as EventParams3).putInt(bitmask, "downgrade_hit_type")
                it.params
            })
    }

    init {
        val experiment = LiveHeadAnimDowngradeExperiment
        // With the experiment off, no source is registered here.
        if (experiment.isDowngradeEnable) {
            // One polling interval is shared by memory, cpu, temp and drop3; battery level and
            // power mode register with 0 instead.
            val interval = experiment.downgradeFreqCtrTimeIntervalMs
            for (key in getSourceConfigs().keys) {
                when (key) {
                    "batteryLevel" -> {
                        val config = getSourceConfigs()["batteryLevel"]
                        // A null lookup falls back to a default BatteryLevelConfig. Otherwise the
                        // medium, high and critical thresholds are copied through FpsThresholds,
                        // with critical landing in lowFps and then in critical.
                        val configObj = if (config == null) {
                            BatteryLevelConfig()
                        } else {
                            val thresholds = FpsThresholds()
                            thresholds.medium = config.mediumThreshold
                            thresholds.high = config.highThreshold
                            thresholds.lowFps = config.criticalThreshold
                            val batteryLevelConfig = BatteryLevelConfig()
                            batteryLevelConfig.critical = thresholds.lowFps
                            batteryLevelConfig.high = thresholds.high
                            batteryLevelConfig.medium = thresholds.medium
                            batteryLevelConfig
                        }
                        // While DebugSwitch2 is enabled, this source stays unregistered, and so do
                        // memory, temp and drop3.
                        if (!DebugSwitch2.isEnabled()) {
                            MonitorRegistry.register(ResourceType2.Battery, batterySource, false, 0L, configObj)
                        }
                    }
                    "batterySaveMode" -> {
                        // Power mode takes no thresholds, so it registers with a null config.
                        MonitorRegistry.register(ResourceType2.PowerMode, powerModeSource, true, 0L, null)
                    }
                    "memory" -> {
                        val config = getSourceConfigs()["memory"]
                        val configObj = if (config == null) {
                            MemoryThresholds()
                        } else {
                            val limits = MemoryLimits()
                            // Each threshold is narrowed to Int with toInt before it is copied,
                            // and critical becomes lowMemoryBytes.
                            limits.medium = config.mediumThreshold.toInt()
                            limits.high = config.highThreshold.toInt()
                            limits.lowLimitBytes = config.criticalThreshold.toInt()
                            val memThresholds = MemoryThresholds()
                            memThresholds.lowMemoryBytes = limits.lowLimitBytes
                            memThresholds.high = limits.high
                            memThresholds.medium = limits.medium
                            memThresholds
                        }
                        if (!DebugSwitch2.isEnabled()) {
                            MonitorRegistry.register(ResourceType2.Memory, memorySource, true, interval, configObj)
                        }
                    }
                    "cpu" -> {
                        val config = getSourceConfigs()["cpu"]
                        val cpuThresholds = if (config == null) {
                            CpuThresholds()
                        } else {
                            CpuThresholdsBuilder().apply {
                                medium = config.mediumThreshold
                                high = config.highThreshold
                                critical = config.criticalThreshold
                            }.build()
                        }
                        // cpu builds its thresholds with CpuThresholdsBuilder and registers
                        // through EventBus5 rather than MonitorRegistry, with no DebugSwitch2
                        // check.
                        EventBus5.registerSource(cpuSource, true, interval, cpuThresholds)
                    }
                    "temp" -> {
                        val config = getSourceConfigs()["temp"]
                        val tempConfig = if (config == null) {
                            TemperatureConfig()
                        } else {
                            val thresholds = TemperatureThresholds()
                            thresholds.medium = config.mediumThreshold
                            thresholds.high = config.highThreshold
                            // critical maps to highTemp in both the intermediate object and the
                            // final one.
                            thresholds.highTemp = config.criticalThreshold
                            val configV2 = TemperatureConfig()
                            configV2.highTemp = thresholds.highTemp
                            configV2.high = thresholds.high
                            configV2.medium = thresholds.medium
                            configV2
                        }
                        if (!DebugSwitch2.isEnabled()) {
                            MonitorRegistry.register(ResourceType2.Temperature, temperatureSource, true, interval, tempConfig)
                        }
                    }
                    "drop3" -> {
                        val config = getSourceConfigs()["drop3"]
                        val fluencyConfig = if (config == null) {
                            FluencyConfig()
                        } else {
                            val weights = ScoreWeights2()
                            weights.medium = config.mediumThreshold
                            weights.high = config.highThreshold
                            // For drop3, the critical threshold is carried as highWeight.
                            weights.highWeight = config.criticalThreshold
                            val configV2 = FluencyConfig()
                            configV2.highWeight = weights.highWeight
                            configV2.high = weights.high
                            configV2.medium = weights.medium
                            configV2
                        }
                        if (!DebugSwitch2.isEnabled()) {
                            MonitorRegistry.register(ResourceType2.Fluency, fluencySource, true, interval, fluencyConfig)
                        }
                    }
                }
            }
        }
    }
}
