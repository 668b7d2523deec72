package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.minis.common.SchemaParserData
import com.ss.android.ugc.aweme.minis.settings.MinisConfigSettings
import kotlin.jvm.internal.AFwS306S0000000_26
import kotlin.jvm.internal.AwS59S2100000_29

object MainFramePreloader {

    @Volatile
    var preloadPending = false

    val preloadParams = SparkPreloadParams(null)
    val preloadCallback = PreloadCallback()

    /**
     * Registers the Spark preload route for the game main frame.
     */
    fun registerMainFramePreload(schemaData: SchemaParserData) {
        val gameMainFrameUrl = MinisConfigSettings.getMinisConfig().gameMainFrameUrl ?: ""
        if (gameMainFrameUrl.isEmpty()) {
            OptimizerHelper.level
            return
        }
        val runtime = preloadParams
        OptimizerHelper.level
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("registerMainFramePreload, url:").append(gameMainFrameUrl).append(", runtime:").append(runtime)
        )
        if (gameMainFrameUrl.isEmpty() || runtime == null) return
        val clientKey = schemaData.clientKey
        if (clientKey == null || clientKey.isEmpty()) return

        val route = SparkRouteConfig().apply {
            preloadEnabled = true
            appId = "minis"
            maxCount = 1
            minVersion = 300
            templateUrls = AFwS306S0000000_26.`get$arr$`(6)
            routeFactory = AwS59S2100000_29(gameMainFrameUrl, clientKey, runtime, 0)
            prefetch = false
            hasFallback = false
        }
        LynxPreloader.preloadSpark(route, false)
    }

    /**
     * Starts the Spark preload of the game main frame for the given schema.
     */
    fun preloadMainFrame(schemaData: SchemaParserData) {
        preloadPending = false
        val gameMainFrameUrl = MinisConfigSettings.getMinisConfig().gameMainFrameUrl ?: ""
        if (gameMainFrameUrl.isEmpty()) {
            OptimizerHelper.level
            return
        }
        val runtime = preloadParams
        val cb = preloadCallback
        OptimizerHelper.level
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("preloadMainFrame, schemaData:").append(schemaData).append(", url:").append(gameMainFrameUrl)
                .append(", runtime:").append(runtime)
        )
        val clientKey = schemaData.clientKey
        if (clientKey == null || clientKey.isEmpty()) {
            cb?.onPreloadResult("clientKey empty", false)
            return
        }
        val context: SparkContext = MinisSparkCache.createSparkContext(
            MinisSparkCache.buildMainFrameUrl(gameMainFrameUrl, clientKey, ""),
            runtime
        )
        MainFramePreloadHook.pendingListener = PreloadListenerAdapter(cb)
        ClassRegistry.register(MainFramePreloadHook::class.java, null, 6)
        LynxPreloader.preloadRegisteredRoute(
            LynxPreloaderHolder.instance,
            clientKey,
            "minis",
            context,
            PreloadCallbackWrapper(cb),
            false,
            null,
            48
        )
    }
}
