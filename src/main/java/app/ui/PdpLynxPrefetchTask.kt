/*
 * Runs one PDP preload pass over the state gathered in PdpConfigHolder. The pass waits a
 * scene-dependent delay, preloads fonts, asks the gecko client to check each collected channel for
 * updates, and schedules pre-decoding for cards not yet cached. A one-time precreate setup for
 * every registered model follows. The pass ends by recomputing the completion flag. The
 * prefetching flag brackets the whole pass.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.util.Log
import com.bytedance.geckox.OptionCheckUpdateParams
import com.bytedance.geckox.model.CheckRequestBodyModel
import com.ss.android.ugc.aweme.ecommerce.dependency.HybridDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.hybrid.IHybridDependencyService
import java.util.Collections
import kotlin.jvm.internal.SparkSchemaLambda

suspend fun prefetchPdpResource(preloadScene: Int, context: Context, featureGate: Boolean) {
    TraceLogger.begin("PdpLynxPreloadSparkLiteHelper@bb0e.prefetchPdpResource\$1")
    val initialDelayMs = when (preloadScene) {
        // These scenes wait 3000 ms before starting, while every other scene starts immediately,
        // so scene 3 waits 0 ms.
        1, 2, 6, 7, 10, 11 -> 3_000L
        else -> 0L
    }
    DelayHelper2.delayMillis(initialDelayMs)
    PdpConfigHolder.prefetching.set(true)
    FontPreloader.preloadFonts(context)
    val channels = PdpConfigHolder.geckoChannelSet
    // With channels present, the counter is not touched. With an empty set it is pre-incremented,
    // so the block runs for the first two such calls (1, 2) and is skipped from the third on (3 <
    // 3 fails).
    if (channels.isNotEmpty() || ++PdpConfigHolder.retryCount < 3) {
        DebugLogger4.logWarn("checkGeckoUpdate, list=$channels")
        val listener = LegacyGeckoUpdateReporter(preloadScene)
        // Each check auto-retries downloads, uses priority 3, updates lazily and reports through a
        // listener tagged with the scene.
        val updateParams = OptionCheckUpdateParams()
        updateParams.setEnableDownloadAutoRetry(true)
        updateParams.setChannelUpdatePriority(3)
        updateParams.setLazyUpdate(true)
        updateParams.setListener(listener)
        // Under the SaaS gate, the service comes from the plugin factory and the lookup time and
        // implementation class are reported. Otherwise it comes from the registry.
        val geckoDependency = if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.ensureInit()
            val start = SystemClock.elapsedRealtime()
            val timedService = com.ss.android.ugc.aweme.ecommerce.dependency.HybridDependencyService.createIHybridDependencyServicebyMonsterPlugin(false)
            val isImpl = timedService != null
            EcomSaasReporter.reportServiceLookup(
                start,
                1,
                IHybridDependencyService::class.java.name,
                if (timedService != null) timedService::class.java.name else null,
                isImpl
            )
            timedService
        } else {
            ServiceLocator9.ensureInit()
            ServiceLocator9.registry.getService(IHybridDependencyService::class.java)
        }
        // The cast is to a non-nullable type, so a null service ends the pass here with an
        // exception.
        val dependencyService = geckoDependency as IHybridDependencyService
        val geckoClient = dependencyService.initGeckoXMultiClient()
        val accessKey = dependencyService.accessKey
        // Any failure while resolving the directory or checking a channel is logged and stops the
        // remaining channels, but pre-decode scheduling still follows.
        try {
            val wrapped = ViewUtils5.wrapContext(AppContextHolder.current())
            val rootDir = LocalFile(PdpConfigHolder.resolveFilesDir(wrapped), dependencyService.geckoXRootDir())
            for (channel in channels) {
                DebugLogger4.logWarn("gecko update START, channel=$channel, accesskey=$accessKey, rootDir=$rootDir")
                // With no client, nothing is requested, though the start line is still logged.
                if (geckoClient != null) {
                    val channelEntry = CheckRequestBodyModel.TargetChannel(channel)
                    val payload = Collections.singletonList(channelEntry)
                    // Each request maps the access key to a single-channel list, giving one
                    // checkUpdate call per channel.
                    val body = mapOf(accessKey to payload)
                    geckoClient.checkUpdate(null, body, updateParams)
                }
            }
        } catch (error: Throwable) {
            DebugLogger4.logError(Log.getStackTraceString(error))
        }
    }
    for (card in PdpConfigHolder.preDecodeCards) {
        val schema = card.schema
        // Cards without a schema, or whose schema is already cached, are not scheduled again.
        if (schema.isNullOrEmpty() || PdpConfigHolder.preDecodeCache.containsKey(card.schema)) continue
        val suffix = card.cardName
        // A null card name still forms a task name, ending in "null".
        PdpTaskScheduler.schedule("pdp_lynx_predecode", "pdp_predecode_$suffix") {
            LynxPreloader3.preDecodeAndCacheTemplate(card)
        }
    }
    // The flag makes the precreate setup happen once, however many passes run.
    if (!LynxPreloader3.settingsConfigured) {
        LynxPreloader3.settingsConfigured = true
        for (model in PdpConfigHolder.lynxAirModels) {
            val precreateEnabled = model.opt?.isPreCreateEnabled == true
            // A missing or non-positive count becomes 1, so 0 gives 1 and 4 stays 4.
            val precreateCount = model.opt?.preCreateCount?.takeIf { it > 0 } ?: 1
            Logger16.enqueue { HalfUitlsKt.finish(HalfUitlsKt.newBuilder().append("precreate config, preload=").append(precreateEnabled).append(", cardPreload=").append(precreateEnabled).append('}')) }
            if (precreateEnabled) {
                model.renderCardList?.forEach { card ->
                    val schema = card.schema
                    if (schema != null) {
                        // Card-level precreate needs both the model-level switch and the card
                        // flag.
                        val cardPrecreate = precreateEnabled && model.opt?.isCardPreCreateEnabled == true
                        Logger16.enqueue(PrecreateLog(cardPrecreate, schema))
                        val settingsConfig = PreloadCleanConfig.defaultConfig
                        val mgrConfig = SparkRouteConfig().apply {
                            this.preloadEnabled = true
                            this.maxCount = 16
                            this.routeKey = "pdp_integrate_lynx_air"
                            this.minVersion = -1
                            this.routeNames = FeedActionFunction.getArray(40)
                            this.routeFactory = SparkSchemaLambda.getArray(5)
                        }
                        LynxPreloader.preload(mgrConfig, false)
                        LynxPreloader3.preloadSchema(
                            preloadScene,
                            precreateCount,
                            schema,
                            cardPrecreate
                        )
                    }
                }
            }
        }
    }
    if (!PdpConfigHolder.preDecodeComplete.get()) {
        DebugLogger4.logWarn("prefetchPdpResource end, 1.geckoChannelUpdate.isEmpty: ${PdpConfigHolder.geckoChannelSet.isEmpty()}, 2.geckoSchemaList.size == preDecodeCache.size: ${PdpConfigHolder.preDecodeCards.size == PdpConfigHolder.preDecodeCache.size}")
        // For example, with three pre-decode cards and two cache entries, the pass is not complete
        // even when no channels remain.
        val isReady = PdpConfigHolder.geckoChannelSet.isEmpty() && PdpConfigHolder.preDecodeCards.size == PdpConfigHolder.preDecodeCache.size
        PdpConfigHolder.preDecodeComplete.set(isReady)
    }
    // Compare-and-set clears the flag only if it is still true.
    PdpConfigHolder.prefetching.compareAndSet(true, false)
    TraceLogger.end("PdpLynxPreloadSparkLiteHelper@bb0e.prefetchPdpResource\$1")
}
