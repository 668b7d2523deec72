/*
 * Turns overload-score callbacks into a degrade decision and passes it on to registered listeners.
 * The LiveInnerDowngradeAdaptExp flag picks the score source. With the flag off, the gift
 * service's overload retriever drives scoreListener; with it on, the IPTF service gets a
 * DowngradeCallback. setPkAnimationDegrade(false) attaches that source. updateDegradeState
 * detaches it and drops all listeners, unless a stream is being taken under mask value 2.
 */
package app.ui

import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchDegradationDeviceScore
import com.bytedance.android.livesdk.livesetting.performance.BroadcastFunctionMask2Setting
import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.LiveInnerDowngradeAdaptExp
import com.bytedance.android.livesdkapi.host.IHostPerformanceMonitor
import com.bytedance.android.performanhtune.IPTFService

object DeviceLevelUtils {
    private var degradeLevel: String = StableModeLevel.NONE.levelName
    private var deviceLevel: Int = 0
    private var strategy: SmokeAnimationConfig = MatchItemSmoke()
    private val listeners: MutableList<DowngradeListener> = mutableListOf()

    /**
     * Zero means no positive score has been fetched yet, so isHighEndDevice keeps querying the
     * host until one arrives.
     */
    private var cachedDeviceScore = 0f
    /**
     * Still holds the previous callback's limit when reportScore runs, because the report is sent
     * before the limit is recalculated.
     */
    private var deviceLevelLimit = 0
    private var lastUpdateTime = 0L
    private var lastScore = 100f

    private var degradeActive = false
    private val scoreListener = object : OverloadScoreListener {
        override fun onScoreChange(score: Float, sustainTime: Long, rate: Float, threshold: Float) {
            if (MonitorConfig.enableMultiMatchSmokeDegrade()) {
                val adjustedDuration = (sustainTime + 1).coerceAtLeast(1)

                // Only the excess above threshold counts, and the divisor is at least 1. For
                // example, rate 0.9, threshold 0.6 and sustainTime 2 give 0.3 / 3 = 0.1.
                val overRatio = (rate - threshold).coerceAtLeast(0f) / adjustedDuration

                reportScore(score, threshold, overRatio, deviceLevelLimit)

                degradeActive = rate > threshold
                // Checked in order: not over threshold gives 0, a score under 60 gives 2,
                // deviceLevel 4 or more gives 2, and anything else gives 1. For example, score 75
                // with deviceLevel 3 yields 1.
                deviceLevelLimit = when {
                    !degradeActive -> 0
                    score < 60f -> 2
                    deviceLevel >= 4 -> 2
                    else -> 1
                }

                // Strategy changes and listener callbacks run on the main thread, and listeners
                // hear only when modifyStrategy reports a change.
                MainHandlerProvider.post {
                    if (modifyStrategy(deviceLevel, degradeActive, deviceLevelLimit)) {
                        if (score >= 0) {
                            LLog.info(
                                "DeviceLevelHelper",
                                "onScoreChange: $score, score: $threshold, " +
                                        "degradeActive: $degradeActive"
                            )
                        }
                        listeners.forEach { it.onDowngrade(degradeActive) }
                    }
                }
            }
        }
    }

    fun isHighEndDevice(): Boolean {
        if (cachedDeviceScore > 0) {
            return cachedDeviceScore >= LiveMatchDegradationDeviceScore.highEndDeviceLowestScore
        }
        val deviceScore = ServiceManager.getService(IHostPerformanceMonitor::class.java).deviceScore
        cachedDeviceScore = deviceScore.score
        return deviceScore.score >= LiveMatchDegradationDeviceScore.highEndDeviceLowestScore
    }

    fun addListener(downgradeListener: DowngradeListener) {
        // Duplicates are ignored, so each listener is notified once per change.
        if (!listeners.contains(downgradeListener)) {
            listeners.add(downgradeListener)
        }
    }

    fun updateDegradeState(isTakingStream: Boolean) {
        // Under this mask value a streaming session only cancels the link-mic module job and keeps
        // listeners and the score source attached.
        if (isTakingStream && BroadcastFunctionMask2Setting.value() == 2) {
            EventFlow.moduleJobs.remove(LiveModule.LINK_MIC.moduleName)?.cancel(null)
        } else {
            listeners.clear()
            // Branches on the same experiment value that setPkAnimationDegrade uses to attach, so
            // the matching source is detached.
            val adapt = LiveInnerDowngradeAdaptExp.getExpValue().adaptLiveMatchDowngrade
            if (!adapt) {
                ServiceManager.getService(IGiftService::class.java).overloadScoreRetriever.removeScoreListener(scoreListener)
            } else if (adapt) {
                ServiceManager.getService<IPTFService>(IPTFService::class.java)
                    .detach(RefreshIntervalKey.LIVE_MATCH_DOWNGRADE)
            }
        }
    }

    fun setPkAnimationDegrade(degrade: Boolean) {
        if (degrade) {
            // Degrading only launches the PK animation degrade flow; the block returns at once and
            // no score source is attached.
            EventFlow.launchDegrade(
                DegradeType.PK_ANIMATION_DEGRADE, true
            ) {
                return@launchDegrade
            }
        } else {
            if (!LiveInnerDowngradeAdaptExp.getExpValue().adaptLiveMatchDowngrade) {
                ServiceManager.getService(IGiftService::class.java).overloadScoreRetriever.addScoreListener(scoreListener)
            } else if (LiveInnerDowngradeAdaptExp.getExpValue().adaptLiveMatchDowngrade) {
                ServiceManager.getService<IPTFService>(IPTFService::class.java)
                    .attach(RefreshIntervalKey.LIVE_MATCH_DOWNGRADE, DowngradeCallback())
            }
        }
    }

    internal fun reportScore(score: Float, threshold: Float, over: Float, level: Int) {
        // isPk is true whenever the current strategy is anything other than MatchItemSmoke.
        MainHandlerProvider.post(
            ScoreReportEvent(
                score = score,
                threshold = threshold,
                over = over,
                level = level,
                isPk = strategy !is MatchItemSmoke
            )
        )
    }
}
