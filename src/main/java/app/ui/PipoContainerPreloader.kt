/*
 * Registers the pipo hybrid handlers with SparkLauncher, schedules a single Lynx container
 * preload, and builds the scheme URL that opens the pipo hybrid webview container. preload always
 * calls registerHandlers first and then uses the preloadScheduled flag, so calls made after the
 * flag is set only re-run the cheap registration check. The flags, the shared instance and the
 * string-keyed maps live in the companion, so every PipoContainerPreloader sees the same state.
 * buildOpenUrl is independent of preloading and reports failures instead of throwing.
 */
package app.ui

import android.content.Context

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector

class PipoContainerPreloader {

    fun preload() {
        registerHandlers()
        if (preloadScheduled) return
        preloadScheduled = true
        LynxPreloader.preload(
            SparkRouteConfig().apply {
                bid = "pipo_container_preload"
                maxCount = Int.MAX_VALUE
                minVersion = -1
                // Each preloaded scene gets its own context, with the scene id as client id and
                // the same bid string as the route config above.
                routeFactory = { _: Context, sceneId: String ->
                    SparkContainer.createSparkContextBuilder()
                        .setBid("pipo_container_preload")
                        .setClientId(sceneId)
                        .build()
                }
            },
            false
        )
    }

    /**
     * Double-checked registration: the volatile flag read outside the lock skips locking once
     * registration is done, and the second read inside the lock stops a thread that passed the
     * first check from registering both handlers again.
     */
    fun registerHandlers() {
        if (handlersRegistered) return
        synchronized(this) {
            if (handlersRegistered) {
                return@synchronized
            }
            SparkLauncher.register(PipoHybridHandler())
            SparkLauncher.register(PipoHybridContainerV2())
            // The flag is set only after both handlers are registered, so a thread that reads true
            // can rely on both being present.
            handlersRegistered = true
        }
    }

    companion object {
        @Volatile
        var handlersRegistered = false

        @Volatile
        var preloadScheduled = false

        @JvmField
        val instance = PipoContainerPreloader()

        /**
         * These maps are plain LinkedHashMaps, so iteration follows insertion order and access
         * from several threads is not synchronized here.
         */
        @JvmField
        val webViewCallbacks: MutableMap<String, PipoWebViewCallback> = LinkedHashMap()

        @JvmField
        val containerListeners: MutableMap<String, PipoContainerListener> = LinkedHashMap()

        @JvmField
        val preloadTasks: MutableMap<String, PipoContainerPreloadTask> = LinkedHashMap()

        @JvmField
        val schemeHandlers: MutableMap<String, (SparkContext, String) -> Unit> = LinkedHashMap()

        @JvmStatic
        fun buildOpenUrl(
            autoPlayBgm: Boolean?,
            schemeUrl: String?,
            biz: String?,
            navBarImage: String?,
            usePreloadBid: Boolean
        ): String? {
            return try {
                UriProtector.parse(schemeUrl)
                    .buildUpon()
                    .scheme("pipo_hybrid")
                    .authority("webview")
                    .appendQueryParameter("bid", "pipo_hybrid")
                    .appendQueryParameter("target_handler", "pipo_hybrid")
                    .appendQueryParameter("pipo_hybrid_biz", biz)
                    .appendQueryParameter("pipo_global_props_space", biz)
                    .appendQueryParameter("use_forest", "1")
                    .appendQueryParameter("proxy_enabled_runtime_type", "1")
                    .also {
                        // This reuses the bid string from preload's route config.
                        if (usePreloadBid) {
                            it.appendQueryParameter("spark_perf_bid", "pipo_container_preload")
                        }
                    }
                    .also { builder ->
                        navBarImage?.takeIf { it.length > 0 }?.let { builder.appendQueryParameter("pipo_nav_bar_image", it) }
                    }
                    .also {
                        // A null autoPlayBgm is treated like false, and no parameter is added.
                        if (autoPlayBgm == true) {
                            it.appendQueryParameter("auto_play_bgm", "1")
                        }
                    }
                    .build()
                    .toString()
            } catch (e: Throwable) {
                // Any failure while parsing or building is reported with the raw scheme and biz,
                // and the caller gets null rather than an exception.
                PipoEventReporter.reportError(
                    "204",
                    "fail to open pipo container, msg: ${e.message}, scheme: $schemeUrl, biz: $biz",
                    null,
                    null
                )
                null
            }
        }
    }
}
