/*
 * Groups preload config items from several sources by trigger type when the object loads, then
 * downloads resource channels when an event fires or a router path is visited. An event name
 * selects items from eventConfigs, whose matchers are checked against the event's JSON in
 * getMatchedChannels, and a task is handed to IDowngradeApi. A path must first pass
 * matchesRouterPath, which caches its matching routerConfigs key in matchedRouterPaths. Only then
 * does preloadRouterChannels find items and launch or schedule work. preloadChannels applies
 * network, CPU, service and access-key gates, skips channels already recorded in the shared
 * preloadedChannels set, then suspends on each remaining channel's update in turn.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.ttnet.TTNetInit
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomGeckoUpdateInterceptor
import com.ss.android.ugc.aweme.ecommerce.dependency.HybridDependencyService
import com.ss.android.ugc.aweme.ecommerce.preload.gecko.settings.EcomGeckoPreloadConfigItem
import com.ss.android.ugc.aweme.ecommerce.preload.gecko.settings.EventParamsConfig
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.hybrid.IHybridDependencyService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.performanceopt.api.IDowngradeApi
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.AwS406S0200000_12
import kotlin.text.a0
import org.json.JSONObject
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArraySet

object EcomGeckoPreloadManager {
    /**
     * Filled by preloadChannels and never cleared here. A channel stays in the set once added,
     * whether it was found locally or requested. The copy-on-write set lets concurrent preloads
     * read it and add to it.
     */
    val preloadedChannels = CopyOnWriteArraySet<String>()
    /**
     * Filled only in init. Items whose eventParams is null share the key "", which a null event
     * name can never reach because preloadEventChannels returns first.
     */
    val eventConfigs = LinkedHashMap<String, MutableList<EcomGeckoPreloadConfigItem>>()
    /**
     * Filled only in init. Items without routerParams fall under the key "", which
     * matchesRouterPath skips, so they never run.
     */
    val routerConfigs = LinkedHashMap<String, MutableList<EcomGeckoPreloadConfigItem>>()
    /**
     * Maps a visited path to the routerConfigs key it matched. It is a plain LinkedHashMap written
     * by matchesRouterPath, with no locking.
     */
    val matchedRouterPaths = LinkedHashMap<String, String>()

    init {
        // Each key's list is appended in this order, so items from PreloadSourceEight come before
        // those from PreloadSourceZero.
        val list = arrayListOf(
            PreloadSourceEight,
            PreloadSourceZero,
            PreloadSourceOne,
            PreloadSourceTwo,
            PreloadSourceThree,
            PreloadSourceFour,
            PreloadSourceFive,
            PreloadSourceSix,
            PreloadSourceSeven
        )
        // An exception partway through keeps the items already grouped and drops the rest of the
        // current source and all later sources.
        try {
            for (s in list) {
                for (configItem in s.getConfigs()) {
                    val triggerType = configItem.triggerType
                    // Trigger types other than "event" and "router", including null, are dropped.
                    if (triggerType == "event") {
                        val event = configItem.eventParams?.event ?: ""
                        val arr = eventConfigs.getOrPut(event) {
                            ArrayList()
                        }
                        arr.add(configItem)
                    } else if (triggerType == "router") {
                        val path = configItem.routerParams?.path ?: ""
                        val arr2 = routerConfigs.getOrPut(path) {
                            ArrayList()
                        }
                        arr2.add(configItem)
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (th: Throwable) {
            // Failures are ignored.
        }
    }

    /**
     * A null or unknown event name does nothing. Each config item whose matchers yield at least
     * one channel submits its own task.
     */
    fun preloadEventChannels(str: String?, jsonObject: JSONObject?) {
        try {
            if (str == null) {
                return
            }
            val list = eventConfigs[str] ?: return
            for (item in list) {
                val eventParams = item.eventParams
                if (eventParams != null) {
                    val matchedChannels = getMatchedChannels(eventParams, jsonObject)
                    if (!matchedChannels.isEmpty()) {
                        val task = AwS406S0200000_12(item, matchedChannels, 1)
                        val impl = pluggableSpi(
                            IDowngradeApi::class.java
                        )
                        // If no IDowngradeApi implementation is found, the task is silently not
                        // submitted.
                        impl?.submitPreload(task)
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (th: Throwable) {
            // Failures are ignored.
        }
    }

    /**
     * Does nothing unless matchesRouterPath already returned true for this exact path, since only
     * that method fills matchedRouterPaths.
     */
    fun preloadRouterChannels(path: String) {
        try {
            val routePath = matchedRouterPaths[path] ?: return
            val list = routerConfigs[routePath] ?: return
            for (item in list) {
                val resources = item.routerParams?.resources
                val list1: List<String>
                if (resources != null) {
                    // Null channels become "" and are then filtered out, so resources with
                    // channels "a", null and "" give just ["a"]. An item left with no channels is
                    // skipped.
                    val channels = ArrayList<String>(resources.size)
                    for (item2 in resources) {
                        channels.add(item2.channel ?: "")
                    }
                    val arrayList = ArrayList<String>()
                    for (channel in channels) {
                        if (channel.length > 0) {
                            arrayList.add(channel)
                        }
                    }
                    list1 = arrayList
                } else {
                    list1 = emptyList()
                }

                if (!list1.isEmpty()) {
                    val waitCPUFree = item.waitCPUFree
                    // A null or 0 waitCPUFree starts the job right away on the IO dispatcher. Any
                    // other value hands the work to PreloadScheduler.
                    if (waitCPUFree == null || waitCPUFree == 0) {
                        CoroutineLauncher6.launch(
                            EmptyCoroutineScope.INSTANCE,
                            CoroutineDispatchers.ioDispatcher,
                            null,
                            EcomGeckoRoutePreloadFallbackJob(list1, item, null),
                            2
                        )
                    } else {
                        PreloadScheduler.schedule(AwS406S0200000_12(list1, item, 0))
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (th: Throwable) {
            // Failures are ignored.
        }
    }

    suspend fun preloadChannels(
        set: Set<String>,
        item: EcomGeckoPreloadConfigItem
    ) {
        // Gates run in order: network type, CPU usage, hybrid service, access key, files dir, root
        // dir, multi-client. Any gate that fails returns without requesting anything.
        val networkTypes = item.networkTypes
        // An empty or null networkTypes allows any connection. Otherwise the current effective
        // type must appear in it, so networkTypes [4, 5] with a current type of 3 returns.
        if (networkTypes != null && !networkTypes.isEmpty() && ArrayUtils.indexOf(
                TTNetInit.getEffectiveConnectionType(),
                networkTypes
            ) < 0
        ) {
            return
        }
        val cpuUsageThreshold = item.cpuUsageThreshold
        if (cpuUsageThreshold != null) {
            val threshold = cpuUsageThreshold.toFloat()
            val intValue = (TaskScheduler2.getInstance().contentLayout.value as Number).toInt()
            val cpuStats = DispatchStats.cpuStats
            val usage = if (cpuStats != null) cpuStats.usage.toFloat() else 0.0f
            // Only preload while the per-core usage stays below the threshold.
            if (!(usage / (if (intValue < 1) 1 else intValue) < threshold)) {
                return
            }
        }
        // Both branches call ensureInit first. Only the switch-enabled branch times the lookup and
        // reports whether a service was found.
        val service: IECommerceHostService?
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.INSTANCE.ensureInit()
            val jElapsedRealtime = SystemClock.elapsedRealtime()
            service = HybridDependencyService.createIHybridDependencyServicebyMonsterPlugin(false)
            EcomSaasReporter.reportServiceLookup(
                jElapsedRealtime,
                1,
                IHybridDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
        } else {
            ServiceLocator9.INSTANCE.ensureInit()
            service = ServiceLocator9.services.get(IHybridDependencyService::class.java)
        }

        val hybridService = (service ?: return) as IHybridDependencyService
        val accessKey = hybridService.accessKey
        if (accessKey.isEmpty()) {
            return
        }
        val filesDir: File
        // A failure to reach the app context ends the preload quietly.
        try {
            filesDir = AppContextHolder.getAppContext().filesDir
        } catch (unused: Exception) {
            return
        }
        // A second lookup, done the same way, is used only to get the gecko root dir.
        val rootDirService: IECommerceHostService?
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.INSTANCE.ensureInit()
            val jElapsedRealtime2 = SystemClock.elapsedRealtime()
            rootDirService = HybridDependencyService.createIHybridDependencyServicebyMonsterPlugin(false)
            EcomSaasReporter.reportServiceLookup(
                jElapsedRealtime2,
                1,
                IHybridDependencyService::class.java.name,
                rootDirService?.javaClass?.name,
                rootDirService != null
            )
        } else {
            ServiceLocator9.INSTANCE.ensureInit()
            rootDirService = ServiceLocator9.services.get(IHybridDependencyService::class.java)
        }

        val strGeckoXRootDir =
            ((rootDirService ?: return) as IHybridDependencyService).geckoXRootDir()
        val file: File = LocalFile(filesDir, strGeckoXRootDir)
        val geckoHost = hybridService.geckoHost
        val multiClient = hybridService.initGeckoXMultiClient() ?: return

        // Keeps the iteration order of set and collects the channels that still need an update
        // request.
        val linkedHashSet = LinkedHashSet<String>()
        for (str2 in set) {
            if (!preloadedChannels.contains(str2)) {
                if (ResLoadUtils.checkExist(accessKey, str2)) {
                    val intValue2 = (FeatureSetting23.setting.value as Number).toInt()
                    // A nonzero setting value or a nonzero checkUpdate sends channels that already
                    // exist locally for an update anyway.
                    if (intValue2 == 0 && (item.checkUpdate ?: 0) == 0) {
                        // Already available locally and no update check requested.
                        preloadedChannels.add(str2)
                        continue
                    }
                    linkedHashSet.add(str2)
                } else {
                    linkedHashSet.add(str2)
                }
            }
        }

        if (linkedHashSet.isEmpty()) {
            return
        }

        // Channels are marked as preloaded only after this delay and just before the first
        // request. Nothing in the set is removed again, so later calls never retry them.
        DelayHelper.waitFor((item.delay ?: 0).toLong())

        preloadedChannels.addAll(linkedHashSet)
        for (str3 in linkedHashSet) {
            val scene = item.scene ?: ""
            val geckoUpdateParams = GeckoUpdateParams(accessKey, file, geckoHost, multiClient)
            val ignoreBlockList = item.ignoreBlockList
            val z = (ignoreBlockList ?: 0) != 0
            // Requests run one after another. Each suspends until GeckoChannelUpdateCallback
            // resumes the continuation it is given, and z passes on whether ignoreBlockList is
            // nonzero.
            suspendCancellableCoroutine<Unit> { continuation ->
                EcomGeckoUpdateInterceptor.interceptUpdate(
                    scene,
                    str3,
                    GeckoChannelUpdateCallback(scene, geckoUpdateParams, continuation, str3, z)
                )
            }
        }
    }

    /**
     * The first routerConfigs key in insertion order that passes the a0 check wins, and the result
     * is cached. Empty keys are skipped. Paths that match nothing are not cached, so they are
     * scanned again on every call.
     */
    fun matchesRouterPath(str: String): Boolean {
        if (matchedRouterPaths.containsKey(str)) {
            return true
        }
        for (str2 in routerConfigs.keys) {
            if (str2.length > 0 && a0.LJJIIJZLJL(str, str2, false)) {
                matchedRouterPaths.put(str, str2)
                return true
            }
        }
        return false
    }

    /**
     * Returns the union of channels from every matching matcher, in first-seen order, with
     * duplicates collapsed and null channels skipped.
     */
    fun getMatchedChannels(
        config: EventParamsConfig,
        jsonObject: JSONObject?
    ): MutableSet<String> {
        val itemsMutableSet = LinkedHashSet<String>()
        for (matcher in config.matchers) {
            val param = matcher.param
            // A matcher without params always applies; otherwise every param must match the JSON.
            var matched = true
            if (param != null) {
                matched = false
                // If a matcher has params but the event has no JSON, that matcher fails.
                if (jsonObject != null) {
                    matched = true
                    for (entry in param.entrySet()) {
                        val key = entry.key
                        if (key == null) {
                            matched = false
                            break
                        }
                        val value = entry.value
                        if (value == null || value is JsonNull) {
                            matched = false
                            break
                        }
                        // Only primitive values are compared. Objects, arrays and boolean
                        // primitives pass without being checked against the JSON.
                        if (value is JsonPrimitive) {
                            try {
                                val primitive = value.asJsonPrimitive
                                if (primitive.isString) {
                                    val expected = primitive.asString
                                    if (expected == null || expected != JSONObjectProtectorUtils.getString(jsonObject, key)) {
                                        matched = false
                                        break
                                    }
                                } else if (primitive.isNumber
                                    && primitive.asInt != JSONObjectProtectorUtils.getInt(jsonObject, key)
                                ) {
                                    matched = false
                                    break
                                }
                            } catch (unused: Exception) {
                                matched = false
                                break
                            }
                        }
                    }
                }
            }
            if (matched) {
                val resources = matcher.resources
                if (resources != null) {
                    for (resource in resources) {
                        val channel = resource.channel
                        if (channel != null) {
                            itemsMutableSet.add(channel)
                        }
                    }
                }
            }
        }

        return itemsMutableSet
    }
}
