/*
 * Indexes preload configuration items by trigger once, when the object is first used, and filters
 * incoming events before handing them to a preload session. The init block walks every source from
 * configsLazy. It files items with an "event" trigger under each of their event names in
 * eventPreloadMap, and items with a "router" trigger under each of their paths in
 * routerPreloadMap. Items with any other trigger type, or none, are dropped. handleEvent checks
 * the event name and the enabled setting, then runs a new EventPreloadSession through
 * PreloadTaskRunner.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.sparkpreload.ECSparkPreloadConfigItem
import com.ss.android.ugc.aweme.ecommerce.sparkpreload.ECSparkPreloadEventParams
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.text.a0
import org.json.JSONObject

object ECSparkPreloader {
    val configsLazy = lazy(SparkPreloadSourcesInitializer())
    /**
     * The setting is read the first time an event passes the name check, and is then cached for
     * the life of the object.
     */
    val enabledLazy = lazy {
        ECLiteSettingManager.isSparkPreloadEnable()
    }
    /**
     * Keyed by event name. Each entry pairs the matching event parameters with the item that
     * declared them, so one item can appear under several names.
     */
    val eventPreloadMap = ConcurrentHashMap<String, CopyOnWriteArrayList<Pair<ECSparkPreloadEventParams, ECSparkPreloadConfigItem>>>()
    /**
     * Keyed by router path. An item is added once per path it lists, so a path listed twice puts
     * the item in that list twice.
     */
    val routerPreloadMap = ConcurrentHashMap<String, CopyOnWriteArrayList<ECSparkPreloadConfigItem>>()

    init {
        try {
            val configs = configsLazy.value
            configs.forEach { source ->
                val items = source.getPreloadItems() ?: return@forEach
                items.forEach { item ->
                    when (item.preloadCondition?.triggerType) {
                        "event" -> {
                            item.preloadCondition.eventParams?.forEach { param ->
                                val eventName = param.eventName ?: ""
                                val list = eventPreloadMap.getOrPut(eventName) {
                                    CopyOnWriteArrayList<Pair<ECSparkPreloadEventParams, ECSparkPreloadConfigItem>>()
                                }
                                list.add(Pair(param, item))
                            }
                        }
                        "router" -> {
                            item.preloadCondition.routerParams?.forEach { param ->
                                val path = param.path ?: ""
                                val list = routerPreloadMap.getOrPut(path) {
                                    CopyOnWriteArrayList<ECSparkPreloadConfigItem>()
                                }
                                list.add(item)
                            }
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            // Catching Throwable keeps a bad configuration from failing object initialization.
            // Entries added before the failure stay in the maps.
            reportError("ECSparkPreloader, init error: ${t.message}")
        }
    }

    fun handleEvent(eventName: String?, eventParams: JSONObject?) {
        try {
            // A null name, or one that fails the a0.LJJIIJZLJL check, returns before the enabled
            // setting is read.
            if (eventName == null || !a0.LJJIIJZLJL(eventName, "tiktokec", false)) return
            val enabled = enabledLazy.value
            if (!enabled) return
            // A fresh session is created for every event that passes both checks.
            val session = EventPreloadSession()
            PreloadTaskRunner.run {
                session.onEvent(eventName, eventParams)
            }
        } catch (e: Exception) {
            // The exception is both reported and logged as a message. Only Exception is caught
            // here, so Errors still propagate.
            e.reportException()
            reportError("ECSparkPreloader, handleEvent error: ${e.message}")
        }
    }
}
