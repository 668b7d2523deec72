/*
 * Turns a tracker's start time, per-key required components, render times, timeout and
 * out-of-screen times into an FMP result and reports it as one event. Each required component of
 * each allowed key ends up either completed, with its time since start, or not rendered, with a
 * reason. Any not-rendered entry makes the result Failed, otherwise Success. If the tracker never
 * started, nothing is reported.
 */
package app.ui

import com.ss.android.ugc.aweme.im.perf.fmp.IMMessageListFMPTrackerImpl
import com.ss.android.ugc.aweme.im.perf.fmp.IMMessageListFMPTrackerImpl.ComponentCompletionTime
import com.ss.android.ugc.aweme.im.perf.fmp.IMMessageListFMPTrackerImpl.ComponentNotRendered
import com.ss.android.ugc.aweme.im.perf.fmp.IMMessageListFMPTrackerImpl.FMPResult

class FmpTrackingJob(
    val tracker: IMMessageListFMPTrackerImpl,
    val extraParams: Map<String, String>,
) {

    fun run() {
        TraceLogger.begin("IMMessageListFMPTrackerImpl@59c5.trackFMP$2")
        val fmpResult: FMPResult
        // A start time of -1 marks an unstarted tracker.
        if (tracker.startTime == -1L) {
            fmpResult = NotReadyResult
        } else {
            // Per key, these maps collect completed ids, the component set, completion times and
            // not-rendered entries; the linked maps keep key insertion order.
            val mutableMap = LinkedHashMap<String, MutableList<String>>()
            val mutableMap2: HashMap<String, ComponentSet> = LinkedHashMap()
            val mutableMap3 = LinkedHashMap<String, MutableList<ComponentCompletionTime>>()
            val mutableMap4 = LinkedHashMap<String, MutableList<ComponentNotRendered>>()
            var fmpTime = tracker.startTime
            // Only keys in allowedKeys are evaluated.
            val filtered = tracker.componentsSource.value.filterKeys { tracker.allowedKeys.contains(it) }
            for ((key, componentSet) in filtered) {
                mutableMap2[key] = componentSet
                val requiredComponents = componentSet.requiredComponents
                val renderedComponents = tracker.componentsByKey.value[key]
                // With no render records at all for a key, every required component counts as a
                // TIMEOUT.
                if (renderedComponents == null) {
                    mutableMap4.getOrPut(key) { ArrayList() }
                        .addAll(requiredComponents.map { ComponentNotRendered(it, RenderFailureReason.TIMEOUT) })
                } else {
                    for (requiredComponent in requiredComponents) {
                        // Only the first matching render record counts, so later duplicates are
                        // ignored.
                        val renderedComponent = renderedComponents.firstOrNull {
                            it.reportableComponent.component == requiredComponent
                        }
                        if (renderedComponent == null) {
                            mutableMap4.getOrPut(key) { ArrayList() }
                                .add(ComponentNotRendered(requiredComponent, RenderFailureReason.TIMEOUT))
                        } else {
                            // Of all failures that apply, the one that happened first is reported
                            val firstReasonToReport = buildList<Pair<RenderFailureReason, Long>> {
                                val timeout = tracker.timeoutTime
                                if (timeout != -1L && renderedComponent.renderTime > timeout) {
                                    add(Pair(RenderFailureReason.INTERRUPTED, timeout))
                                }
                                val outOfScreenTime = tracker.outOfScreenTimes.value[key]
                                if (outOfScreenTime != null && renderedComponent.renderTime > outOfScreenTime) {
                                    add(Pair(RenderFailureReason.OUT_OF_SCREEN, outOfScreenTime))
                                }
                                val l = renderedComponent.renderTime
                                // Unlike the other two, this entry is timed at the render time
                                // itself. For example, with start 0, out-of-screen 12000 and
                                // render 13000, OUT_OF_SCREEN(12000) beats TIMEOUT(13000).
                                if (l - tracker.startTime > 10000L) {
                                    add(Pair(RenderFailureReason.TIMEOUT, l))
                                }
                            }.minByOrNull { it.second }
                            val reason = firstReasonToReport?.first
                            if (reason != null) {
                                mutableMap4.getOrPut(key) { ArrayList() }
                                    .add(ComponentNotRendered(requiredComponent, reason))
                            } else {
                                mutableMap.getOrPut(key) { ArrayList() }
                                    .add(renderedComponent.reportableComponent.id)
                                mutableMap3.getOrPut(key) { ArrayList() }
                                    .add(
                                        ComponentCompletionTime(
                                            componentSet,
                                            renderedComponent.reportableComponent,
                                            renderedComponent.renderTime - tracker.startTime
                                        )
                                    )
                                // fmpTime ends up as the latest render time among completed
                                // components. It stays at startTime when none completed, which
                                // gives a total of 0.
                                if (renderedComponent.renderTime > fmpTime) {
                                    fmpTime = renderedComponent.renderTime
                                }
                            }
                        }
                    }
                }
            }
            // Flattening ignores keys whose lists are empty, which happens when a key without
            // render records has no required components.
            if (mutableMap4.values.flatten().isNotEmpty()) {
                // The window ends at the earlier of timeout and start plus 10000. For example,
                // with start 1000 and timeout 5000, endTime is 5000 and 4000 is passed.
                val endTime = if (tracker.timeoutTime == -1L) tracker.startTime + 10000L
                else Math.min(tracker.timeoutTime, tracker.startTime + 10000L)
                fmpResult = FMPResult.Failed(
                    endTime - tracker.startTime,
                    mutableMap2,
                    mutableMap,
                    mutableMap3,
                    mutableMap4
                )
            } else {
                fmpResult = FMPResult.Success(fmpTime - tracker.startTime, mutableMap2, mutableMap, mutableMap3)
            }
        }
        // This counts every allowed key, including keys with no component set in the source.
        val numMessagesInScreen = tracker.allowedKeys.size
        val extraParams = this.extraParams
        // This runs even when the result is NotReadyResult.
        ServiceLocator.instance.initialize()
        if (fmpResult !is NotReadyResult) {
            val jsonStr = GsonUtils.toJson(fmpResult, false)
            val eventMap = mutableMapOf(
                "total_time" to fmpResult.totalTime.toString(),
                "extra" to jsonStr,
                "is_success" to if (fmpResult.success) "1" else "0",
                "num_messages_on_screen" to numMessagesInScreen.toString(),
            )
            when (fmpResult) {
                is FMPResult.Success -> {
                    val longestComponentCompletion = fmpResult.mostTimeConsumingComponent
                    if (longestComponentCompletion != null) {
                        eventMap["most_time_consuming_meaningful_component_id"] =
                            longestComponentCompletion.meaningfulComponent.id
                        eventMap["most_time_consuming_component_id"] =
                            longestComponentCompletion.reportableComponent.component.id
                        eventMap["most_time_consuming_reportable_component_id"] =
                            longestComponentCompletion.reportableComponent.id
                    }
                    // Merged last, so extraParams entries override computed keys with the same
                    // name.
                    eventMap.putAll(extraParams)
                    EventTracker.trackEventAll("im_message_list_fmp", eventMap)
                }
                is FMPResult.Failed -> {
                    // Forced to "0" whatever fmpResult.success holds.
                    eventMap["is_success"] = "0"
                    eventMap["load_rate"] = fmpResult.loadRate.toString()
                    eventMap.putAll(extraParams)
                    EventTracker.trackEventAll("im_message_list_fmp", eventMap)
                }
                NotReadyResult -> {}
            }
        }
        TraceLogger.end("IMMessageListFMPTrackerImpl@59c5.trackFMP$2")
    }
}
