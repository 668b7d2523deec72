/*
 * Loads the new user journey flow, records it when asked, registers a listener for the app log
 * events its filters name, and turns it into abilities. The flow comes from the bundled asset when
 * the new engine is on, otherwise from cached strategy 101. It falls back to the asset when that
 * JSON is empty, unparsable or has no components, reporting each case separately. lastStrategyId
 * is shared state updated along the way and shows which source was used.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.configuration.models.NUJFlow
import java.io.InputStreamReader
import unnamed.StrategyCache

object NUJFlowLoader {

    /**
     * Holds the cached strategy's id, 0 when none is cached, or the fixed value loadDefaultFlow
     * writes.
     */
    var lastStrategyId = 0L

    fun loadFlow(flowSource: FlowSource, isRecord: Boolean): List<*> {
        val activity = flowSource.context().hostRef.getHostActivity()
        val flow = if (StrategyRegistry.useNewEngine()) {
            loadDefaultFlow(activity)
        } else {
            val rawJson = StrategyCache.getStrategyJson(101)
            val strategy = StrategyCache.findStrategy(101)
            // Written before parsing; any fallback below overwrites it through loadDefaultFlow.
            lastStrategyId = strategy?.strategyId ?: 0L

            if (StringChecks.isNotEmpty(rawJson)) {
                runCatching {
                    val flow = GsonProvider.get().gson.fromJson(rawJson, NUJFlow::class.java)
                    // A parsed config with an empty component list counts as incorrect and is
                    // replaced by the default.
                    if (!flow.flow.isNotEmpty()) {
                        PageAbilityTracker.reportFailure("config_incorrect")
                        loadDefaultFlow(activity)
                    } else {
                        flow
                    }
                }.getOrElse {
                    PageAbilityTracker.reportFailure("syntax")
                    return@getOrElse loadDefaultFlow(activity)
                }
            } else {
                PageAbilityTracker.reportFailure("empty")
                loadDefaultFlow(activity)
            }
        }

        // Stores the push time and the serialized flow in the "nuj_extend" Keva repo.
        if (isRecord) {
            val isNewLogic = NujExtendExperiment.enabled.value
            Logger.log("NUJ_Extend_Helper", "record nuj list exp:$isNewLogic")
            val pushTime = SmartPushConfig.config().value
            Keva.getRepo("nuj_extend").storeInt("push_time", pushTime)
            val componentList = JsonHelper.toJson(flow)
            Keva.getRepo("nuj_extend").storeString("component_list", componentList)
        }

        val eventsToWatch = ArrayList<String>()
        // Only top-level filters named "applog_event_happen" are scanned; the key of each
        // key-value pair parsed from the value becomes a watched event name.
        flow.flow.forEach { component ->
            component.filters.forEach { filter ->
                if (filter.name == "applog_event_happen") {
                    val kvList = EventRegistry.parseKeyValues(filter.value)
                    for (kv in kvList) {
                        eventsToWatch.add(kv.first)
                    }
                }
            }
        }

        val eventListener = EventCollector(eventsToWatch)
        // The same collector is registered with both EventRegistry and EventTracker on every call.
        EventRegistry.listeners.add(eventListener)
        EventTracker.addListener(eventListener)

        return AbilityFactory.createAbilities(flowSource.context(), flow)
    }

    fun loadDefaultFlow(activity: HostActivity): NUJFlow {
        // Opens the bundled "strategy/nuj_flow.json" asset; an exception from opening or parsing
        // it is not caught in this method.
        val reader = InputStreamReader(activity.getResources().getAssets().open("strategy/nuj_flow.json"))
        Logger.log("config_track", "New engine using default config")
        lastStrategyId = 10000000000
        return GsonProtectorUtils.fromJson(GsonProvider.get().gson, reader, NUJFlow::class.java)
    }
}
