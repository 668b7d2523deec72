/*
 * Decides whether resources are free enough for idle preload work by comparing a weighted score
 * total against threshold. isResAvailable calls getScore for each configured name. getScore
 * samples the scheduler or preload settings, stores the state on the shared EventContext and
 * attaches the config's weight. The result is returned at once, while the event carrying the
 * context is logged in a coroutine.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.feed.idelpreload.exp.IdlePreloadFeatureConfig
import com.ss.android.ugc.aweme.api.component.idlepreload.eventrack.CommerceIdlePreloadEventTracker

import kotlinx.coroutines.launch

class ResourceScoreStrategy(
    val threshold: Double,
    val resourceConfigs: List<IdlePreloadFeatureConfig>?
) {
    /**
     * Keyed by resource name: a repeated name keeps its last weight, and a null weight or an
     * absent name later scores as weight 0.0.
     */
    private val weightMap: Map<String, Double?>? = resourceConfigs?.associate { it.resourceName to it.weight }
    private val stateRegistry = ScoreStateRegistry()
    private val eventTracker = CommerceIdlePreloadEventTracker()
    private val scope = CoroutineScopeFactory.create(CoroutineDispatchers.mainDispatcher)

    /**
     * 综合资源分
     * 越低越合适
     *
     */
    fun isResAvailable() : Boolean{
        val startTime = System.currentTimeMillis()
        val eventContext = EventContext()
        // Stays at Int.MAX_VALUE when configs are null or a decisive factor is critical, so the
        // check fails unless threshold is at least that large.
        var maxScore = Int.MAX_VALUE.toDouble()
        var isOnlyLookSpecialStates = false
        // 关键影响因子Critical：无法降低
        resourceConfigs?.let { configs ->
            val decisiveFactors = configs.filter { it.weight == 1.0 }
            // Only configs whose weight is exactly 1.0 are decisive; one critical state among them
            // skips the weighted sum entirely.
            for (config in decisiveFactors) {
                val st = getScore(config.resourceName, eventContext)
                if (st.isCritical()) {
                    // 日志文本仅拼接，未输出
                    "DecisiveFactor is Critical type = ${st.getLabel()}"
                    isOnlyLookSpecialStates = true
                    break
                }
            }
        }
        // 资源总分
        if (!isOnlyLookSpecialStates) {
            resourceConfigs?.let { configs ->
                maxScore = 0.0
                // Every config is sampled again here, decisive ones included, so the context keeps
                // the latest sample; an empty list yields 0.0.
                configs.forEach { config ->
                    val st = getScore(config.resourceName, eventContext)
                    // For example, scores 2 and 4 with weights 0.5 and 1.0 total 5.0, which passes
                    // a threshold of 5.0 because the comparison is inclusive.
                    maxScore += st.getScore() * st.weight
                }
            }
        }
        eventContext.totalScore = maxScore
        val isAvailable = eventContext.totalScore <= threshold

        // Logging is posted to the main-dispatcher scope and neither delays nor changes the
        // returned value.
        scope.launch {
            TraceLogger.begin("ResourceScoreStrategyModule@39ea.checkResAvailable\$1")
            eventTracker.log(EventNames.RES_CHECK, TrackEventAction(eventContext, isAvailable))
            TraceLogger.end("ResourceScoreStrategyModule@39ea.checkResAvailable\$1")
        }

        // 日志文本仅拼接，未输出
        "calculateCurrentResTotalScore totalScore = $maxScore , duration = ${System.currentTimeMillis() - startTime}), " +
                "dashStateScore = ${eventContext.dashState?.getScore()} , " +
                "MainThreadStateScore = ${eventContext.mainThreadState?.getScore()} , " +
                "ScrollStateScore = ${eventContext.scrollState?.getScore()} , " +
                "FastScrollStateScore = ${eventContext.fastScrollState?.getScore()}"
        return isAvailable
    }

    private fun getScore(name: String, eventContext: EventContext): ScoredState {
        val weight = weightMap?.get(name) ?: 0.0
        // Each known key records its state on the matching context field; any other name gets a
        // plain ScoredState that still carries the weight.
        val scoredState: ScoredState = when (name) {
            StateKey.DASH_STATE.value -> {
                val dashState = TaskScheduler.getPressureState()
                // Any pressure level outside the four listed maps to UNKNOWN.
                val score = when (dashState.level) {
                    PressureLevel.Low -> Priority.LOW
                    PressureLevel.Medium -> Priority.MEDIUM
                    PressureLevel.High -> Priority.HIGH
                    PressureLevel.Critical -> Priority.CRITICAL
                    else -> {
                        Priority.UNKNOWN
                    }
                }
                val obj = PriorityState(score)
                eventContext.dashState = obj
                obj
            }

            StateKey.SCROLL_STATE.value -> {
                val scrollState = TaskScheduler.getScrollState()
                val obj = ScrollState(scrollState.flag)
                eventContext.scrollState = obj
                obj
            }

            StateKey.MAIN_THREAD_STATE.value -> {
                val mainThreadState = TaskScheduler.getMainThreadState()
                val obj = MainThreadState(mainThreadState.flag)
                eventContext.mainThreadState = obj
                obj
            }
            StateKey.FAST_SCROLL_STATE.value -> {
                // Without a current key or a matching mode, the builder is used with no mode
                // applied.
                val mode = PreloadSettings.getCurrentKey()?.let { PreloadSettings.getModes()[it] }
                val fastScrollState = ResourceStateBuilder().apply {
                    if (mode != null) {
                        withMode(mode)
                    }
                }
                val obj = FastScrollState(fastScrollState.isFastScroll())
                eventContext.fastScrollState = obj
                obj
            }
            else -> ScoredState()
        }
        scoredState.weight = weight
        return scoredState
    }

}
