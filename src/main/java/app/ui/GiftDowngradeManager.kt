/*
 * Tracks gift downgrade levels for three dimensions (frames per second, memory and an overload
 * score) and reports level changes to listeners and as tracking events. start links the scorer to
 * the room handle, registers itself, and schedules a heartbeat. Each refresh recomputes the scores
 * and moves each dimension's level by one step once its threshold has been crossed enough times in
 * a row. The new levels and streaks are then added to the metrics sent to score listeners.
 * checkDowngrade decides per key whether a feature should downgrade, using values that
 * reportPtfValue and reportValue store in two override stores, and stop cancels the heartbeat and
 * resets all levels.
 */
package app.ui

import Y.ARunnableS95S0000000_26
import android.os.Looper
import android.os.SystemClock
import com.bytedance.android.livesdk.livesetting.gift.DowngradeDimensionConfig
import com.bytedance.android.livesdk.livesetting.gift.GiftEventTrackSamplingSetting
import com.bytedance.android.livesdk.livesetting.gift.GiftReceiveFlowFluencyOptSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftDowngradeSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftUserConsumeLayerSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveScoreSystemFluencyInterval
import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.LiveInnerDowngradeAdaptExp
import com.bytedance.android.livesdk.model.message.ChatMessage
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdk.model.message.MemberMessage
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.bpea.transmit.delegate.BPEAHandler

object GiftDowngradeManager : PerfStateListener,
    PerformanceDataSource, FluencyMonitor {

    private const val KEY_TRACKING_ENABLE = "live_gift_overload_downgrade_tracking_enable"
    private const val KEY_TRAY_ANIMATION_ENABLE = "live_gift_overload_downgrade_tray_animation_enable"

    private const val TAG_DOWNGRADE_KEY = "downgrade_key"
    private const val TAG_IS_REAL_DOWNGRADE = "real_downgrade"
    private const val TAG_IS_FROM_EPI = "is_from_epi"
    private const val TAG_IS_FROM_PTF = "is_from_ptf"

    private const val EVENT_DOWNGRADE = "gift_overload_downgrade"

    /**
     * Shared source of fps, memory, overloadScore and the metrics map; refresh reads them only
     * after computeScore.
     */
    val scorer = PerformanceScorer()

    /**
     * Called with scorer.metrics at the end of every refresh; addScoreListener skips a listener
     * already in the list.
     */
    val scoreListeners = ArrayList<(Map<String, Float>) -> Unit>()

    /**
     * Each is notified through onLevelChanged whenever updateLevel commits a new level in any
     * dimension.
     */
    val listeners = ArrayList<DowngradeListener>()

    /**
     * Holds one LevelTracker per dimension; stop replaces it so levels and streaks restart from
     * their defaults.
     */
    var state = LevelState()

    /**
     * Set by onStart; while it is still 0, getDuration returns -1.
     */
    var lastEventTimeMs: Long = 0

    /**
     * stop calls overloadMonitor.stop only while this is true, then clears it.
     */
    var isStatsStarted: Boolean = false

    val mainHandler = BPEAHandler(Looper.getMainLooper())

    var revenueProvider: ExternalProviderRegistry? = null

    val heartbeatTask = ARunnableS95S0000000_26(5)

    /**
     * Returns the frame rate, not the overload score.
     */
    override fun getAverageScore(): Float = scorer.fps.toFloat()

    override fun start(eu: RoomFunctionHandle) {
        // The collector must be set before the loop, which reaches it through scorer.collector.
        scorer.collector = eu
        for (inserter in scorer.messageClasses) {
            scorer.collector?.message()?.setRateBuffer(inserter, scorer.buffer)
        }
        eu.addListener(this)
        TriggerCenter.registerListener(this)
        // Removing first keeps a repeated start from leaving two pending heartbeats.
        mainHandler.removeCallbacks(heartbeatTask)
        // The interval is in seconds: a value of 5 posts after 5000 ms, and zero or less schedules
        // no heartbeat.
        val interval = LiveScoreSystemFluencyInterval.value
        if (interval > 0) {
            SystemCallProxy.postDelayed(interval * 1000L, mainHandler, heartbeatTask)
        }
    }

    override fun stop(eu: RoomFunctionHandle) {
        mainHandler.removeCallbacks(heartbeatTask)
        scorer.collector = null

        for (cls in scorer.messageClasses) {
        }

        if (isStatsStarted) {
            scorer.overloadMonitor.stop()
            isStatsStarted = false
        }

        state = LevelState()
    }

    override fun refresh() {
        val scorer = scorer
        // Must run first so the fps, memory and overloadScore read below are current.
        scorer.computeScore()

        val fps = scorer.fps
        val memory = scorer.memory
        val overloadScore = scorer.overloadScore

        val config = LiveGiftDowngradeSetting.value
        if (config != null) {
            // Becomes true when any dimension commits a level change in this pass.
            var enterNum = false
            val fpsConfig = config.fpsConfig
            // Lower fps is worse (countsBelow true); a non-positive fps skips this dimension.
            if (fpsConfig != null && fps > 0.0) {
                enterNum =
                    updateLevel(DowngradeDimension.FPS, fpsConfig, state.fpsState, fps.toFloat(), true)
            }
            val memoryConfig = config.memoryConfig
            if (memoryConfig != null && memory > 0f) {
                // Because of the short-circuit, once an earlier dimension has changed level, this
                // updateLevel is not called and its streak does not advance in this pass; the same
                // holds for the overload score below. Higher memory is worse (countsBelow false).
                enterNum =
                    enterNum || updateLevel(DowngradeDimension.MEMORY, memoryConfig, state.memoryState, memory, false)
            }
            val overloadScoreConfig = config.overloadScoreConfig
            // Only overload scores above -100 are evaluated.
            if (overloadScoreConfig != null
                && overloadScore > -100f
            ) {

                enterNum =
                    enterNum || updateLevel(DowngradeDimension.OVERLOAD_SCORE, overloadScoreConfig, state.overloadState, overloadScore, true)


            }
            // At most one event per refresh, with a null reason key, however many dimensions
            // changed.
            if (enterNum) {
                trackDowngrade()
            }
        }

        // The levels and streaks are written into scorer.metrics itself, so listeners receive the
        // same mutated map.
        val outputMetrics = scorer.metrics
        outputMetrics["fps_level"] = state.fpsState.currentLevel.toFloat()
        outputMetrics["mem_level"] = state.memoryState.currentLevel.toFloat()
        outputMetrics["overload_level"] = state.overloadState.currentLevel.toFloat()
        outputMetrics["fps_heart_beat"] = state.fpsState.streak.toFloat()
        outputMetrics["mem_heart_beat"] = state.memoryState.streak.toFloat()
        outputMetrics["score_heart_beat"] = state.overloadState.streak.toFloat()

        // Runs even when no downgrade config is set, and then the published levels are simply
        // unchanged.
        scoreListeners.forEach { it(scorer.metrics) }
    }

    fun trackDowngrade(
        reasonKey: String? = null,
        isRealDowngrade: Boolean = false,
        isFromEpi: Boolean = false,
        isFromPtf: Boolean = false
    ) {
        // These two keys never produce a tracking event.
        if (reasonKey == KEY_TRACKING_ENABLE || reasonKey == KEY_TRAY_ANIMATION_ENABLE) {
            return
        }
        // When the fluency option is on, the sampling setting can drop the event.
        if (GiftReceiveFlowFluencyOptSetting.getEnabled() && GiftEventTrackSamplingSetting.shouldBlock(false)) {
            return
        }
        val dimensionCounts = ObjectCache.createTrackingEvent(EVENT_DOWNGRADE)
        dimensionCounts.startEvent()
        dimensionCounts.putValue(state.memoryState.currentLevel, "memory_downgrade_level")
        dimensionCounts.putValue(state.overloadState.currentLevel, "overload_score_downgrade_level")
        dimensionCounts.putValue(state.fpsState.currentLevel, "fps_downgrade_level")
        dimensionCounts.putFloat(scorer.overloadScore, "overload_score")
        dimensionCounts.putFloat(scorer.memory, "memory")
        dimensionCounts.putDouble("fps", scorer.fps)
        dimensionCounts.putValue(reasonKey, TAG_DOWNGRADE_KEY)
        dimensionCounts.putValue(isRealDowngrade, TAG_IS_REAL_DOWNGRADE)
        dimensionCounts.putValue(isFromEpi, TAG_IS_FROM_EPI)
        dimensionCounts.putValue(isFromPtf, TAG_IS_FROM_PTF)
        dimensionCounts.send()
    }

    // countsBelow: lower values are worse, so the next level is entered below its threshold.
    // The level only changes after the threshold was crossed enterCount/exitCount times in a row.
    fun updateLevel(
        dim: DowngradeDimension,
        config: DowngradeDimensionConfig,
        tracker: LevelTracker,
        value: Float,
        countsBelow: Boolean
    ): Boolean {
        // Counts below 1 are clamped to 1, so a config value of 0 commits on the first crossing.
        val enterCount = if (config.enterCount < 1) 1 else config.enterCount
        val exitCount = if (config.exitCount < 1) 1 else config.exitCount

        val currentLevel = tracker.currentLevel

        // Only adjacent levels are considered, so a commit moves the level by exactly one step; a
        // null level list or a missing entry makes that condition false.
        val nextLevelObj = config.levels?.firstOrNull { it.level == currentLevel + 1 }
        val currentLevelObj = config.levels?.firstOrNull { it.level == currentLevel }

        val upgradeCondition = nextLevelObj?.let {
            // Example with countsBelow: next enterThreshold 30 and fps 25 gives 25 < 30, so the
            // upgrade condition holds.
            if (countsBelow) value < it.enterThreshold else value > it.enterThreshold
        } ?: false

        // A dimension at a level with no config entry, such as a level 0 that is not listed, can
        // never step down.
        val downgradeCondition = currentLevelObj?.let {
            if (countsBelow) value > it.exitThreshold else value < it.exitThreshold
        } ?: false

        // The upgrade condition is checked first, so it wins when both hold.
        if (upgradeCondition) {
            // The streak grows only while the same target level repeats and otherwise restarts at
            // 1: with enterCount 3, three passes in a row with fps 25 give streaks 1, 2, 3 and
            // then commit.
            tracker.streak = if (tracker.pendingLevel == nextLevelObj!!.level) tracker.streak + 1 else 1L
            tracker.pendingLevel = nextLevelObj.level
        } else if (downgradeCondition) {
            tracker.streak = if (tracker.pendingLevel == currentLevelObj!!.level - 1) tracker.streak + 1 else 1L
            tracker.pendingLevel = currentLevelObj!!.level - 1
        } else {
            // Any pass with neither condition resets the streak, so crossings must be consecutive.
            tracker.streak = 0L
            tracker.pendingLevel = currentLevel
        }

        // Upward moves need enterCount passes and downward moves need exitCount passes.
        if ((tracker.streak >= enterCount && tracker.pendingLevel > tracker.currentLevel) ||
            (tracker.streak >= exitCount && tracker.pendingLevel < tracker.currentLevel)) {

            tracker.currentLevel = tracker.pendingLevel
            tracker.streak = 0L
            // Listeners are notified synchronously before the toast.
            listeners.forEach { it.onLevelChanged() }

            val level = tracker.currentLevel
            val hostAppContext = ServiceManager.get(IHostAppContext::class.java)

            // The toast is shown only when the host context reports isOffline.
            if (hostAppContext.isOffline()) {
                ToastUtils.show(0, StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("Enter ").append(dim.name).append(" Level ").append(level)
                ))
            }
            // Returns true only when a level was committed.
            return true
        }
        return false
    }

    fun checkDowngrade(key: String?): Boolean {
        val autoDowngradeDevice = LiveInnerDowngradeAdaptExp.expValue.adaptLiveGiftDowngrade
        // With device adaptation on and the timing check passing, the feature downgrades unless
        // FpsOverrideStore holds 0 for the key; a missing key or any other value downgrades.
        if (autoDowngradeDevice && !DowngradeChecker.checkDowngradeTimingInvalid()) {
            val temperature = FpsOverrideStore.overrides[key]
            if (temperature != null) {
                if (temperature == 0) {
                    return false
                }
            }
            trackDowngrade(key, true, false, true)
            return true
        }

        // Otherwise the key gets an epi_ prefix ("tray" becomes "epi_tray"), and only a stored 1
        // downgrades. reportValue stores reasons exactly as given, so a match needs a reported
        // reason that already carries that prefix.
        val keyWithEpi = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("epi_").append(key))
        val epiTemperature = EpiOverrideStore.overrides[keyWithEpi]
        LiveLogger.d("GiftEpiDowngradeTrigger", StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("checkDowngrade: key ").append(keyWithEpi).append(" value ").append(epiTemperature)
        ))
        if (epiTemperature != null) {
            if (epiTemperature == 1) {
                trackDowngrade(key, true, true, false)
                return true
            }
        }
        return false
    }

    /**
     * Each average uses a window of 15 and falls back to 0 when no collector is attached.
     */
    override fun getQpsStats(): Map<String, String> = MapUtils.mapOfPairs(
        *arrayOf(
            "enter_avg_qps_client" to "${scorer.collector?.message()?.averageQps(15, MemberMessage::class.java) ?: 0f}",
            "chat_avg_qps_client" to "${scorer.collector?.message()?.averageQps(15, ChatMessage::class.java) ?: 0f}",
            "gift_avg_qps_client" to "${scorer.collector?.message()?.averageQps(15, GiftMessage::class.java) ?: 0f}",
            "like_avg_qps_client" to "${scorer.collector?.message()?.averageQps(15, GiftMessage::class.java) ?: 0f}",
            "avg_qps_client" to "${scorer.collector?.message()?.totalAverageQps(15) ?: 0f}"
        )
    )

    override fun getTags(): Map<String, String> {
        val provider = revenueProvider
        val externalMap: Map<String, String>?
        if (provider != null) {
            externalMap = provider.revenueMap()
        } else {
            externalMap = null
        }
        val map: LinkedHashMap<String, String>
        if (externalMap != null) {
            // Provider keys get a revenue_ prefix, so "tier" becomes "revenue_tier".
            val transformed = externalMap.mapKeys { StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("revenue_").append(it.key)) }
            map = LinkedHashMap(transformed)
        } else {
            map = LinkedHashMap()
        }
        val setting = LiveGiftUserConsumeLayerSetting.getValue()
        // Added last, so it overwrites a provider entry that maps to the same key.
        map["revenue_consumption_layer"] = setting.toString()
        return map
    }

    override fun getDuration(start: Long?): Long {
        // A given start is used as the end time, otherwise the current time: with lastEventTimeMs
        // 1000 and start 4000 the result is 3000.
        val endTime = start ?: SystemClock.elapsedRealtime()
        if (lastEventTimeMs > 0) {
            return endTime - lastEventTimeMs
        }
        return -1L
    }

    override fun getSessionId(): String {
        // The session id is the overload score formatted with %.2f.
        val score = SystemCallProxy.format("%.2f", scorer.overloadScore)
        return score
    }

    override fun getScore(): Float = scorer.overloadScore

    override fun addScoreListener(listener: (Map<String, Float>) -> Unit) {
        if (!scoreListeners.contains(listener)) {
            scoreListeners.add(listener)
        }
    }

    override fun removeScoreListener(listener: (Map<String, Float>) -> Unit) {
        scoreListeners.remove(listener)
    }

    override fun onStart(eu: RoomFunctionHandle) {
        // Sets the time base that getDuration measures from.
        lastEventTimeMs = SystemClock.elapsedRealtime()
    }

    override fun onStop() {}

    override fun onPerformanceUpdate(eu: RoomFunctionHandle, result: MetricsValue) {}

    override fun reportPtfValue(temperature: Int, reason: String) {
        LiveLogger.d("GiftPtfDowngradeTrigger", StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("updateConfigByKey: key ").append(reason).append(", value ").append(temperature)
        ))
        // checkDowngrade reads this store on the adaptation path, where a stored 0 prevents the
        // downgrade.
        FpsOverrideStore.overrides[reason] = temperature
        if (temperature == 1) {
            // Only a value of 1 is tracked, and it is marked as not a real downgrade.
            trackDowngrade(reason, false, false, true)
        }
    }

    override fun reportValue(temperature: Int, reason: String) {
        LiveLogger.d("GiftEpiDowngradeTrigger", StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("updateConfigByKey: key ").append(reason).append(", value ").append(temperature)
        ))
        // checkDowngrade reads this store under epi_-prefixed keys, where a stored 1 triggers the
        // downgrade.
        EpiOverrideStore.overrides[reason] = temperature
        if (temperature == 1) {
            trackDowngrade(reason, false, true, false)
        }
    }
}
