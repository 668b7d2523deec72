/*
 * Registers the live Forest setup with BridgeManager under the "live" key and shares its URL
 * prefixes with the host's default provider. Prefixes are the paths of the compiled Gurd patterns,
 * and they feed a ForestProvider and a ResourceProviderHolder built from the same host resource
 * service. Two settings then decide whether those paths are pushed into the
 * "hybridkit_default_bid" provider and whether the live provider's cache mode is replaced.
 * ensureRegistered is the guarded entry point: it runs registration whenever the live provider is
 * absent and then registers the context providers.
 */
package app.ui

import android.net.Uri
import com.bytedance.android.livesdk.livesetting.hybrid.LivePrefixInjectToHostSetting
import com.bytedance.android.livesdk.livesetting.hybrid.LiveSubResourceMemoryCacheSettingSetting
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.IHostResource
import com.bytedance.forest.experiments.ForestExperiment
import com.bytedance.mt.protector.impl.UriProtector
import java.util.ArrayList
import java.util.regex.Pattern

object LiveForestRegistry {

    fun registerLiveForest() {
        val host = ServiceLocator26.locate(
            IHostAction::class.java
        )
        val topActivity = host?.getTopActivity()
        // Registration needs both the host service and a top activity, whose application and
        // listener are used below. Without them nothing is registered here, and a later
        // ensureRegistered call tries again.
        if (host == null || topActivity == null) return
        val prefixes = mutableListOf<String>()
        //匹配forest规则配置，注册pattern
        GurdPatternUtils.getCompiledPatterns().forEach { pair: Pattern? ->
            if (pair != null && pair.toString().isNotEmpty()) {
                val uri: Uri = UriProtector.parse(pair.toString())
                // Only the path of each pattern string is kept, and each path only once; empty
                // paths are skipped.
                val path = uri.path
                if (path != null && path.isNotEmpty() && !prefixes.contains(path)) {
                    prefixes.add(path)
                }
            }
        }
        // Both registrations under "live" use the gecko host, the cdn host, the "offlineX" channel
        // and a monitor taken from the host's listener for the top activity.
        BridgeManager.instance().register(
            "live", ForestProvider::class.java,
            ForestProvider(
                topActivity.application, ForestInitParams(
                    ServiceLocator26.locate(IHostResource::class.java).geckoHost,
                    EcForestConfig(
                        ServiceLocator26.locate(IHostResource::class.java).cdnHost,
                        "offlineX",
                        enableX = true
                    ).apply {
                        monitor = ServiceLocator26.locate(IHostResource::class.java)
                            ?.getListener(topActivity) as ResourceMonitor?
                    },
                    prefixes
                )
            )
        )

        BridgeManager.instance()
            .register(
                "live",
                ResourceProviderHolder::class.java,
                ResourceProviderHolder(
                    ResourceProvider3(
                        ResourceConfig3(
                            "Live_Forest",
                            ServiceLocator26.locate(IHostResource::class.java).getGeckoHost(),
                            GeckoConfig3(
                                ServiceLocator26.locate(IHostResource::class.java).getCdnHost(),
                                "offlineX",
                                enableX = true
                            ).apply {
                                monitor = ServiceLocator26.locate(
                                    IHostResource::class.java
                                )?.getListener(topActivity) as ResourceMonitor?
                            },
                            consumeTypes = prefixes
                        )
                    )
                )
            )

        if (LivePrefixInjectToHostSetting.getValue()) {
            var livePrefixes: MutableList<String>
            val hostForestProvider = BridgeManager.instance()
                .get(ForestProvider::class.java, "hybridkit_default_bid")
            // livePrefixes starts as a copy of the host provider's prefixes, or as an empty list
            // if any step is null, and then gains the pattern paths it lacks.
            livePrefixes =
                if (hostForestProvider != null && hostForestProvider.forestInitParams != null && hostForestProvider.forestInitParams!!.prefixes != null) {
                    ArrayList(hostForestProvider.forestInitParams!!.prefixes)
                } else {
                    mutableListOf()
                }
            GurdPatternUtils.getCompiledPatterns().forEach { pair: Pattern? ->
                if (pair != null && pair.toString().isNotEmpty()) {
                    val uri: Uri = UriProtector.parse(pair.toString())
                    val path = uri.path
                    if (path != null && path.isNotEmpty() && !livePrefixes.contains(path)) {
                        livePrefixes.add(path)
                    }
                }
            }

            val forestProvider = BridgeManager.instance()
                .get(ForestProvider::class.java, "hybridkit_default_bid")
            if (forestProvider != null) {
                val forestInitParams = forestProvider.forestInitParams
                if (forestInitParams != null) {
                    val parser = forestInitParams.optimizedParser
                    // With the prefix-parser experiment on and a parser present, the prefixes go
                    // to the parser. Otherwise a new list of the existing prefixes plus
                    // livePrefixes replaces the old list under a lock on the params. If the params
                    // have no prefixes, the field stays null.
                    if (ForestExperiment.getOptimizePrefixParser() && parser != null) {
                        parser.addPrefixes(livePrefixes)
                    } else {
                        synchronized(forestInitParams) {
                            val existingPrefixes = forestInitParams.prefixes
                            val newPrefixes =
                                existingPrefixes?.let { ArrayList<String>(it) }
                            if (newPrefixes != null) {
                                newPrefixes.addAll(livePrefixes)
                            }
                            forestInitParams.prefixes = newPrefixes
                        }
                    }
                }
            }
        }

        if (LiveSubResourceMemoryCacheSettingSetting.enable()) {
            val liveForestProvider = BridgeManager.instance()
                .get(ForestProvider::class.java, "live")
            if (liveForestProvider != null) {
                // When the memory-cache setting is on, the live provider's cache mode is set to
                // RlContainerInterceptor.instance.
                liveForestProvider.forest.config.cacheMode =
                    RlContainerInterceptor.instance
            }
        }
    }

    /**
     * Synchronized on the object so that concurrent callers do not register twice. A "live"
     * provider whose liveName is "live" counts as registered; otherwise both registration steps
     * run, and registerLiveProviders runs even when registerLiveForest returned early.
     */
    @Synchronized
    fun ensureRegistered() {
        var liveForestProvider = BridgeManager.instance()
            .get(ForestProvider::class.java, "live")
        if (liveForestProvider != null && liveForestProvider.liveName == "live") {
            return
        }
        registerLiveForest()
        registerLiveProviders()
    }

    fun registerLiveProviders() {
        // Registers seven context providers, each under its own key.
        ContextProviderRegistry.register("room_id", RoomIdProvider())
        ContextProviderRegistry.register("user_id", UserIdProvider2())
        ContextProviderRegistry.register("sec_user_id", SecUserIdProvider())
        ContextProviderRegistry.register("anchor_id", AnchorIdProvider())
        ContextProviderRegistry.register("sec_anchor_id", SecAnchorIdProvider())
        ContextProviderRegistry.register("enter_method", EnterMethodProvider())
        ContextProviderRegistry.register("enter_from_merge", EnterFromMergeProvider())
    }
}
