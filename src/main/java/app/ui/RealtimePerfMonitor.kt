/*
 * Runs a fixed set of performance components through start, reset, stop and destroy under one
 * lock, and turns metric readings into scores. Construction takes collaborators from a
 * PerfSceneSpec, uses defaults for any it lacks, and builds up to five score configs. publish
 * returns null until start has run. Once started, each publish resets the components, scores every
 * config, stores the result in process-wide fields and notifies listeners. Each metric is scored
 * on a piecewise curve, the scores are combined by weight, and the total maps to a level through
 * thresholds.
 */
package app.ui

import com.bytedance.android.livesdk.performance.PerfItemConfig
import com.bytedance.android.livesdk.performance.RealtimeGameHostPerfScoreSettings
import com.bytedance.android.livesdk.performance.RealtimeHostPerfScoreSettings
import com.bytedance.android.livesdk.performance.RealtimePerfScoreSettings
import com.bytedance.android.livesdkapi.host.IHostPerformanceMonitor
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.concurrent.ConcurrentHashMap

/**
 * 实时性能监控：按场景驱动各采集组件，并根据多套评分配置计算性能评分。
 */
class RealtimePerfMonitor(spec: PerfSceneSpec) : PerfMetricCollector {
    val scene: String = spec.scene() ?: "default"
    /**
     * Each null returned by the spec is replaced by a default implementation.
     */
    private val settingsProvider: PerfSettingsProvider = spec.getSettingsProvider() ?: DefaultSettings()
    /**
     * Fetched once; every score group and buildSnapshot read from this same instance.
     */
    private val deviceScore: DeviceScore = ServiceLocator.getService(IHostPerformanceMonitor::class.java).getDeviceScore()
    private val eventSink: EventSink = spec.getEventSink() ?: DefaultEventSink()
    private val dataSource: PerfDataSource = spec.getDataSource() ?: LiveFpsMonitor()

    /**
     * Initializers and init blocks run in declaration order, so the spec is called back
     * mid-construction: message() after the data source exists, begin() after the score provider,
     * and getTimer() after the ticker.
     */
    init {
        spec.message()
    }

    val messageCenter: MessageCenter = DefaultMessageCenter()
    private val notifier = PerfNotifier()
    private val scoreProvider: ScoreProvider = spec.getScoreProvider() ?: DefaultScoreProvider()

    init {
        spec.begin()
    }

    private val ticker: Ticker = FrameDropRatioProvider()
    @Volatile
    private var destroyed = false

    init {
        // The result is discarded; the monitor always uses its own DefaultTimer below.
        spec.getTimer()
    }

    private val timer: Timer = DefaultTimer()
    /**
     * The order here is the order in which components are started, reset, stopped and destroyed.
     */
    private val components: Array<PerfComponent> = arrayOf(
        settingsProvider,
        eventSink,
        dataSource,
        messageCenter,
        notifier,
        scoreProvider,
        ticker,
        timer,
    )

    /**
     * Guarded by this object's lock, and kept free of duplicates by addListener.
     */
    private val listeners = ArrayList<PerfListener>()

    /**
     * The spec's config wins; PerfConfigFactory's config is the fallback.
     */
    private val primaryScoreConfig = spec.createScoreConfig(this) ?: PerfConfigFactory.createScoreConfig(this)
    private val secondaryScoreConfig = PerfConfigFactory.createScoreConfig(this)
    /**
     * The drop3 and battery_temp items take the function that provider() returns at construction.
     * The fps and cpu_speed items wrap a property read that runs at each scoring.
     */
    private val fpsScoreConfig = ScoreConfig(
        items = arrayOf(
            ScoreItem("fps", { fps.current() }, PerfScoreCurvesLow.fpsConfig),
            ScoreItem("drop3", dropRatio3.provider(), PerfScoreCurvesLow.drop3Config),
            ScoreItem("battery_temp", batteryTemp.provider(), PerfScoreCurvesLow.temperatureConfig),
            ScoreItem("cpu_speed", { cpuSpeed.current() }, PerfScoreCurvesLow.cpuSpeedConfig)
        ),
        thresholds = PerfScoreCurvesLow.levelConfig,
        maxScore = PerfScoreCurvesLow.maxScore
    )
    /**
     * Scored only through computeScore, and only when RealtimeHostPerfScoreSettings is enabled at
     * publish time. It uses the generic level thresholds and maximum.
     */
    private val realtimeHostScoreConfig = ScoreConfig(
        items = arrayOf(
            ScoreItem("drop3", dropRatio3.provider(), RealtimeHostPerfScoreSettings.drop3Config()),
            ScoreItem("battery_temp", batteryTemp.provider(), RealtimeHostPerfScoreSettings.temperatureConfig()),
            ScoreItem("cpu_speed", { cpuSpeed.current() }, RealtimeHostPerfScoreSettings.cpuSpeedConfig()),
            ScoreItem("video_drop_frame", dropFrame.provider(), RealtimeHostPerfScoreSettings.videoDropFrameConfig()),
            ScoreItem("effect_render_time", effectRenderTime.provider(), RealtimeHostPerfScoreSettings.effectRenderTimeConfig()),
        ),
        thresholds = RealtimePerfScoreSettings.levelConfig(),
        maxScore = RealtimePerfScoreSettings.maxScore()
    )
    private val realtimeGameScoreConfig = ScoreConfig(
        items = arrayOf(
            ScoreItem("battery_temp", batteryTemp.provider(), RealtimeGameHostPerfScoreSettings.temperatureConfig()),
            ScoreItem("cpu_speed", { cpuSpeed.current() }, RealtimeGameHostPerfScoreSettings.cpuSpeedConfig()),
            ScoreItem(
                "video_drop_frame",
                dropFrame.provider(),
                RealtimeGameHostPerfScoreSettings.videoDropFrameConfig()
            ),
        ),
        thresholds = RealtimeGameHostPerfScoreSettings.levelConfig(),
        maxScore = RealtimeGameHostPerfScoreSettings.maxScore()
    )

    /**
     * Volatile, so the unlocked checks in start, stop and publish see the latest value; it is
     * written only under the lock.
     */
    @Volatile
    private var started = false

    override fun getTicker(): Ticker {
        return ticker
    }

    override fun getSettingsProvider(): PerfSettingsProvider? {
        return settingsProvider
    }

    override fun getDataSource(): PerfDataSource? {
        return dataSource
    }

    override fun getTimer(): Timer {
        return timer
    }

    override fun getScoreProvider(): ScoreProvider {
        return scoreProvider
    }

    /**
     * Builds a new DeviceInfo on each call from the device score fetched at construction.
     */
    override fun buildSnapshot(): DeviceInfo? {
        return DeviceInfo(
            deviceScore.score(),
            deviceScore.cpuScore(),
            deviceScore.gpuScore(),
            deviceScore.memoryScore(),
            deviceScore.storageScore()
        )
    }

    @Synchronized
    override fun removeListener(listener: PerfListener) {
        listeners.remove(listener)
    }

    override fun getNotifier(): PerfNotifier? {
        return notifier
    }

    /**
     * Unlocked check: before start, or after stop, nothing is reset or scored.
     */
    override fun publish(): PerfScore? {
        if (!started) {
            return null
        }
        synchronized(this) {
            for (component in components) {
                component.reset()
            }
            for (listener in listeners) {
                listener.onBeforePublish()
            }
            val primary = computeFallbackScore(primaryScoreConfig)
            // Reuses the primary result when its config equals this one, so the same metrics
            // aren't scored twice.
            val secondary = if (primaryScoreConfig == secondaryScoreConfig) {
                primary
            } else {
                computeFallbackScore(secondaryScoreConfig)
            }
            val fps = if (primaryScoreConfig == fpsScoreConfig) {
                primary
            } else {
                computeFallbackScore(fpsScoreConfig)
            }
            val realtimeHostBase = if (RealtimeHostPerfScoreSettings.isEnabled()) {
                computeScore(realtimeHostScoreConfig)
            } else {
                null
            }
            val realtimeHostGame = if (RealtimeGameHostPerfScoreSettings.isEnabled()) {
                computeScore(realtimeGameScoreConfig)
            } else {
                null
            }
            // Argument order puts the secondary score first and the primary score third.
            val snapshot = PerfScore(secondary, fps, primary, realtimeHostBase, realtimeHostGame)
            // Both fields are shared by all monitors. currentSnapshot holds the latest publish
            // from any scene.
            currentSnapshot = snapshot
            snapshots[scene] = snapshot
            // Iterates over a copy so a listener can add or remove listeners from onPublish
            // without disturbing this loop.
            for (listener in ArrayList(listeners)) {
                listener.onPublish(this, snapshot)
            }
            return snapshot
        }
    }

    override fun getEventSink(): EventSink? {
        return eventSink
    }

    @Synchronized
    override fun addListener(listener: PerfListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Redistributes weight from unusable metrics. An item with a negative reading, or whose curve
     * returns -1, is recorded in details with score -1, and its weight is split evenly over the
     * valid items. Items with no config are skipped and their weight is dropped. Example: weights
     * 0.4, 0.3, 0.3 with the third invalid give adjusted weights 0.55 and 0.45, so scores 80 and
     * 60 yield 44 + 27 = 71.
     */
    fun computeScore(config: ScoreConfig): PerfMetricGroup {
        val validScores = ArrayList<HostScoreTmp>()
        val infoList = LinkedHashMap<String, BatteryTempSample>()
        var weightPlus = 0f
        for (item in config.items) {
            val perfConfig = item.config ?: continue
            val current = item.provider()
            if (current < 0.0f) {
                weightPlus += perfConfig.weight
                infoList[item.name] = BatteryTempSample(current, -1.0f)
                continue
            }
            // The curve returns a fraction in [0, 1] that is scaled to maxScore; with a positive
            // maxScore, -1 becomes negative and is caught below.
            val score = piecewiseScore(current, perfConfig) * config.maxScore
            if (score < 0.0f) {
                weightPlus += perfConfig.weight
                infoList[item.name] = BatteryTempSample(current, -1.0f)
                continue
            }
            validScores.add(
                HostScoreTmp(
                    name = item.name,
                    current = current,
                    score = score,
                    weight = perfConfig.weight
                )
            )
            infoList[item.name] = BatteryTempSample(current, score)
        }
        // With no valid item, the total is 0 and the level is UNKNOWN, but details still list
        // every reading that was skipped.
        if (validScores.isEmpty()) {
            return PerfMetricGroup(
                deviceScore = deviceScore.score(),
                totalScore = 0.0f,
                details = infoList,
                level = PerfLevel.UNKNOWN,
                createdAt = Clock.now()
            )
        }
        // 无效指标的权重平均分摊到各有效指标上
        val normalizedWeight = weightPlus / validScores.size.toFloat()
        var weightedSum = 0f
        var totalWeight = 0f
        for (tmp in validScores) {
            val adjustedWeight = tmp.weight + normalizedWeight
            weightedSum += tmp.score * adjustedWeight
            totalWeight += adjustedWeight
        }
        if (totalWeight == 0.0f) {
            return PerfMetricGroup(
                deviceScore = deviceScore.score(),
                totalScore = 0.0f,
                details = infoList,
                level = PerfLevel.UNKNOWN,
                createdAt = Clock.now()
            )
        }
        val score = (weightedSum / totalWeight).coerceIn(0.0f, config.maxScore)
        return PerfMetricGroup(
            deviceScore = deviceScore.score(),
            totalScore = score,
            details = infoList,
            level = levelFor(config, score),
            createdAt = Clock.now()
        )
    }

    /**
     * Unlike computeScore, a negative reading goes to the curve unchanged. An item whose curve
     * returns -1 is left out of details and its weight is dropped, so dividing by the remaining
     * weight spreads the loss in proportion. Example: weights 0.4, 0.3, 0.3 with the third invalid
     * and scores 80 and 60 give (32 + 18) / 0.7 ≈ 71.4.
     */
    fun computeFallbackScore(config: ScoreConfig): PerfMetricGroup {
        val infoList = LinkedHashMap<String, BatteryTempSample>()
        var weightedSum = 0f
        var totalWeight = 0f
        for (item in config.items) {
            val perfConfig = item.config ?: continue
            val current = item.provider()
            val score = piecewiseScore(current, perfConfig) * config.maxScore
            if (score < 0.0f) {
                continue
            }
            infoList[item.name] = BatteryTempSample(current, score)
            weightedSum += score * perfConfig.weight
            totalWeight += perfConfig.weight
        }
        // Reached when every item was skipped or the kept weights sum to zero.
        if (totalWeight == 0.0f) {
            return PerfMetricGroup(
                deviceScore = deviceScore.score(),
                totalScore = 0.0f,
                details = infoList,
                level = PerfLevel.UNKNOWN,
                createdAt = Clock.now()
            )
        }
        val score = (weightedSum / totalWeight).coerceIn(0.0f, config.maxScore)
        return PerfMetricGroup(
            deviceScore = deviceScore.score(),
            totalScore = score,
            details = infoList,
            level = levelFor(config, score),
            createdAt = Clock.now()
        )
    }

    @Synchronized
    override fun destroy() {
        // stop() takes the same reentrant lock, so components are stopped before they are
        // destroyed.
        stop()
        for (component in components) {
            component.destroy()
        }
        // Clears the global slot only if it still holds this monitor's center, so a registration
        // made by a monitor started later stays in place.
        if (TrackerRegistry.activeMessageCenter == messageCenter) {
            TrackerRegistry.activeMessageCenter = null
        }
        for (listener in ArrayList(listeners)) {
            listener.onDestroy(this)
        }
        listeners.clear()
        destroyed = true
    }

    override fun isDestroyed(): Boolean {
        return destroyed
    }

    override fun message(): MessageCenter {
        return messageCenter
    }

    /**
     * Double-checked start: the volatile flag skips the lock when the monitor is already running,
     * and the check is repeated under the lock.
     */
    override fun start() {
        if (started) {
            return
        }
        synchronized(this) {
            if (started) {
                return
            }
            for (component in components) {
                component.start()
            }
            // The monitor started last owns this global slot; stop leaves it set and only destroy
            // clears it.
            TrackerRegistry.activeMessageCenter = messageCenter
            for (listener in listeners) {
                listener.onStart(this)
            }
            // Set only after the components and listeners have started, so a publish that sees
            // true scores components that are fully started.
            started = true
        }
    }

    override fun stop() {
        if (!started) {
            return
        }
        synchronized(this) {
            if (!started) {
                return
            }
            for (component in components) {
                component.stop()
            }
            for (listener in listeners) {
                listener.onStop()
            }
            started = false
        }
    }

    companion object {
        /**
         * Process-wide, with one entry per scene name; a later publish for the same scene replaces
         * the entry.
         */
        val snapshots = ConcurrentHashMap<String, PerfScore>()

        @Volatile
        var currentSnapshot: PerfScore? = null

        /**
         * Only the first five thresholds count, scanned in list order. The first threshold at
         * index i that the score does not exceed gives PerfLevel ordinal i + 1, and a score above
         * all of them gives PERFECT. Example: with thresholds 20, 40, 60, 80, a score of 55 stops
         * at index 2 and returns ordinal 3. PerfLevel therefore needs at least one more constant
         * than the number of thresholds used.
         */
        @JvmStatic
        fun levelFor(config: ScoreConfig, score: Float): PerfLevel {
            val range = config.thresholds
            var adjusted = range
            if (range.size > 5) {
                adjusted = range.subList(0, 5)
            }
            for (i in adjusted.indices) {
                if (score <= ListProtector.get(adjusted, i)) {
                    val levels = PerfLevel.values()
                    return levels[i.coerceIn(adjusted.indices) + 1]
                }
            }
            return PerfLevel.PERFECT
        }

        /**
         * Pieces are consecutive bands, each running from the previous edge (0 for the first band)
         * to its own edge with its own factor. The result is base plus the full bands below the
         * reading plus the partial band that contains it, clamped to [0, 1]. Null pieces, an empty
         * list or a reading above the last edge return -1. Example: bands (edge 30, factor 0.01)
         * and (edge 60, factor 0.02) with base 0 and reading 45 give 0.3 + 15 × 0.02 = 0.6.
         */
        @JvmStatic
        fun piecewiseScore(current: Float, config: PerfItemConfig): Float {
            val pieces = config.pieces ?: return -1.0f
            var score = 0.0f
            for (index in pieces.indices) {
                val target = ListProtector.get(pieces, index)
                val base = if (index > 0) ListProtector.get(pieces, index - 1) else null
                if (current <= target.edge) {
                    return (config.base + score + (current - (base?.edge ?: 0.0f)) * target.factor)
                        .coerceIn(0.0f, 1.0f)
                }
                score += (target.edge - (base?.edge ?: 0.0f)) * target.factor
            }
            return -1.0f
        }
    }
}
