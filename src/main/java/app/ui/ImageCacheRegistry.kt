/*
 * Process-wide registry that holds the host set by init, per-scene configuration in configMap and
 * per-scene debug entries in debugMap, and reads several feature flags lazily. isLogEnabled and
 * isDebugEnabled combine the host's debug flag with those per-scene entries. buildQueryParams
 * assembles app, device and screen fields for a scene, and loadSoLibrary runs a one-time native
 * library setup before registering the scene's entry. Without a host, the host-derived values fall
 * back to false or are left out.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.tiktok.myna.render.base.IMynaGlobalService
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object ImageCacheRegistry {
    private val cacheMap by lazy { ConcurrentHashMap<String, CacheEntry3>() }
    private val debugMap by lazy { ConcurrentHashMap<String, CacheEntry3>() }
    private val scheduler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Executors.newSingleThreadScheduledExecutor() }
    private val configMap by lazy {
        ConcurrentHashMap<String, MynaParams>()
    }
    /**
     * Set by init and null until then; while it is null, the debug checks here and in
     * AnimationLogger return false.
     */
    var host: MynaHost? = null

    private val flagMap by lazy {
        emptyMap<String, MynaParams>()
    }


    /**
     * True only when the host reports debug and the scene has a config entry whose isAllowed is
     * true.
     */
    private fun isDebugEnabled(scene: String): Boolean {
        val isHostDebugOpen = host?.isDebug() ?: false
        val configCacheData = configMap[scene]
        val isInConfig = configCacheData?.isAllowed() ?: false

        return isHostDebugOpen && isInConfig
    }

    fun isShowDebugLabel(): Boolean {
        return showDebugLabelFlag
    }

    /**
     * Like the other lazy flags, this setting is read on first access, and later changes to it are
     * not seen.
     */
    private val showDebugLabelFlag: Boolean by lazy {
        LeafFlattenEnabled.setting.lazyValue.value
    }

    val soLoaderFlag: Boolean by lazy {
        SoLoaderConfigHolder.lazyValue.value
    }

    val featureFlag: Boolean by lazy {
        FeatureMynaService.lazyValue.value
    }

    private val safeInitFlag by lazy {
        InitSafeConfig.setting.lazyValue.value
    }


    /**
     * Requires host debug plus one of three things: the scene config's show_debug_label param,
     * isDebugEnabled, or a ready debugMap entry. When a config entry exists, that param is cast to
     * Boolean, so any other value throws ClassCastException.
     */
    fun isLogEnabled(scene: String): Boolean {
        val isHostDebugOpen = host?.isDebug() ?: false
        val configCacheData = configMap[scene]
        val isInConfig = (configCacheData != null && configCacheData.getParam("show_debug_label") as Boolean) ||
            isDebugEnabled(scene)
        val debugCacheData = debugMap[scene]
        val isCached = debugCacheData?.isReady() ?: false
        return isHostDebugOpen && (isInConfig || isCached)
    }

    fun buildQueryParams(context: Context?, scene: String): Map<String, Any?> {
        val queryParams = LinkedHashMap<String, Any?>().apply {
            val query = LinkedHashMap<String, Any?>().apply {
                // Refreshes the scene's debug entry, if there is one, before the fields are
                // collected.
                debugMap[scene]?.refresh()
                // basic info
                put("myna_version", "1.0.0")
                put("page_technology", "Android")
                put("os", "Android")
                host?.let {
                    // appId and appVersionNumber are put whenever a host exists, even if their
                    // values are null. The later host fields are added only when they are
                    // non-null.
                    put("app_id", it.appId())
                }
                host?.let {
                    put("app_version_number", it.appVersionNumber())
                }
                host?.appVersion()?.let {
                    put("app_version", it)
                }
                // The process name is stored under the theme key.
                host?.getProcessName(context)?.let {
                    put("theme", it)
                }
                host?.channel()?.let {
                    put("channel", it)
                }
                // debug item
                configMap[scene]?.queryItems?.toMutableMap()?.let {
                    put("query_items", it)
                }
            }
            putAll(query)
            // screen and status bar, cached once resolved
            var statusBarHeight = ScreenMetrics.statusBarHeight
            // A non-positive cached value means the height is unresolved. It is then looked up
            // from the platform's status_bar_height dimen and converted to dp with rounding; for
            // example, 63 px at density 2.75 gives 22.9 + 0.5 = 23.4, stored as 23.
            if (statusBarHeight <= 0) {
                if (context == null) {
                    // Without a context the value is 0 and is not cached, so a later call that has
                    // a context tries again.
                    statusBarHeight = 0
                } else {
                    val resources = context.resources
                    val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
                    statusBarHeight = if (resId > 0) {
                        try {
                            (resources.getDimensionPixelSize(resId) / context.resources.displayMetrics.density + 0.5f).toInt()
                        } catch (e: Exception) {
                            AnimationLogger.reportError(null, { "get status bar height failed, resId=$resId, ${e.message}" }, emptyMap())
                            0
                        }
                    } else {
                        0
                    }
                    // A failed lookup caches 0, which still reads as unresolved on the next call.
                    ScreenMetrics.statusBarHeight = statusBarHeight
                }
            }
            put("status_bar_height", statusBarHeight)
            var screenWidth = ScreenMetrics.screenWidth
            // Screen width and height each trigger ScreenMetrics.update at most once per call, and
            // a value that is still not positive is reported as 0.
            if (screenWidth <= 0) {
                ScreenMetrics.update(context)
                screenWidth = ScreenMetrics.screenWidth
                if (screenWidth <= 0) {
                    screenWidth = 0
                }
            }
            put("screen_width", screenWidth)
            var screenHeight = ScreenMetrics.screenHeight
            if (screenHeight <= 0) {
                ScreenMetrics.update(context)
                val updatedHeight = ScreenMetrics.screenHeight
                screenHeight = if (updatedHeight > 0) updatedHeight else 0
            }
            put("screen_height", screenHeight)
        }
        return queryParams
    }

    /**
     * Only the first call takes effect; later calls return without replacing the host or
     * scheduling another report.
     */
    fun init(hostIn: MynaHostImpl, uptimeMillis: Long, appContext: String, busiScene: String) {
        if (host != null) return
        host = hostIn
        val elapsed = System.nanoTime() - uptimeMillis
        // Schedules one BehaviorReportTask to run 10 seconds later on the single-thread scheduler.
        // The task receives the difference between System.nanoTime() and uptimeMillis, divided by
        // 1E6.
        scheduler.schedule(BehaviorReportTask(busiScene, appContext, elapsed / 1E6), 10L, TimeUnit.SECONDS)
    }

    @Volatile
    private var soLoaderInitialized = false
    private val soLoaderLock: ConcurrentHashMap<String, CacheEntry3> by lazy { ConcurrentHashMap() }

    fun loadSoLibrary(info: CacheEntry3, busiScene: String) {
        // When the CountLimitConfig setting is on and there is no host yet, the global service is
        // looked up through pluggableSpi. It is then initialised with the current nano time, the
        // "lazy" string and the scene.
        if (CountLimitConfig.setting.value && host == null) {
            val startTime = System.nanoTime()
            pluggableSpi(IMynaGlobalService::class.java)?.init(startTime, "lazy", busiScene)
        }
        if (!soLoaderInitialized && SoLoaderConfigHolder.lazyValue.value) {
            if (!soLoaderInitialized) {
                // Double-checked locking on the volatile flag lets only one thread run the setup,
                // and the flag is set only after an attempt succeeds.
                synchronized(this) {
                    if (!soLoaderInitialized) {
                        var initResult = ""
                        val ctx = ImageCacheRegistry.host?.getContext()
                        // retry with the same context, then with a null context
                        try {
                            SoLoaderInitializer.init(ctx)
                            soLoaderInitialized = true
                            initResult = "SoLoader initialized successfully"
                        } catch (e: Throwable) {
                            try {
                                SoLoaderInitializer.init(ctx)
                                soLoaderInitialized = true
                                initResult = "SoLoader initialized after retry"
                            } catch (e: Throwable) {
                                try {
                                    SoLoaderInitializer.init(null)
                                    soLoaderInitialized = true
                                    initResult = "SoLoader initialized with null context"
                                } catch (e: Throwable) {
                                    // An IllegalStateException whose message contains "already
                                    // been called" counts as success. Any other failure leaves the
                                    // flag false, so the next call runs all three attempts again.
                                    if (e is IllegalStateException &&
                                        e.message?.contains("already been called", ignoreCase = true) == true
                                    ) {
                                        soLoaderInitialized = true
                                        initResult = "SoLoader already initialized"
                                    } else {
                                        initResult = "SoLoader initialized failed: ${e.message ?: "unknown"}"
                                    }
                                }
                            }
                        }
                        LogUtil.logDebug { initResult }
                    }
                }
            }
        }
        // A blank scene is not registered in debugMap.
        if (busiScene.isBlank()) {
            LogUtil.logDebug { "init custom config" }
        } else {
            debugMap[busiScene] = info
        }
    }
}
