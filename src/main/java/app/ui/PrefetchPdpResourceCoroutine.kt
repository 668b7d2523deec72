package app.ui

import android.content.Context
import android.util.Log
import app.ui.PdpLynxPreloadHelper.allCardsPreloaded
import app.ui.PdpLynxPreloadHelper.allPreloadedFlag
import app.ui.PdpLynxPreloadHelper.geckoChannels
import app.ui.PdpLynxPreloadHelper.geckoCheckCount
import app.ui.PdpLynxPreloadHelper.hybridService
import app.ui.PdpLynxPreloadHelper.preCreateEnabled
import app.ui.PdpLynxPreloadHelper.preDecodeCache
import app.ui.PdpLynxPreloadHelper.preDecodeEnabled
import app.ui.PdpLynxPreloadHelper.prefetching
import app.ui.PdpLynxPreloadHelper.renderCards
import app.ui.PdpLynxPreloadHelper.reuseContainerEnabled
import app.ui.PdpLynxPreloadHelper.setupDone
import com.bytedance.geckox.OptionCheckUpdateParams
import com.bytedance.geckox.model.CheckRequestBodyModel
import kotlin.jvm.internal.AFwS332S0000000_18
import kotlin.jvm.internal.AwS153S0101000_18
import kotlin.jvm.internal.AwS2S1011000_18
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.Collections

class PrefetchPdpResourceCoroutine(
    private val sceneType: Int,
    private val context: Context,
    private val forceUpdate: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("PdpLynxPreloadHelper@15ec.prefetchPdpResource\$1")

        // Some scenes wait before prefetching
        delay(if (sceneType == 1 || sceneType == 2 || sceneType == 6 || sceneType == 7 || sceneType == 10 || sceneType == 11) 3000L else 0L)

        prefetching.set(true)

        if (!setupDone.get()) {
            LynxCardFinder.getConfig().geckoChannels?.let { geckoChannels.addAll(it) }
            LynxCardFinder.getConfig().renderCardList?.let { renderCards.addAll(it) }

            preDecodeEnabled = LynxCardFinder.getConfig().opt?.enablePreDecode == 1
            preCreateEnabled = LynxCardFinder.getConfig().opt?.enablePreCreateContainer == 1
            reuseContainerEnabled = LynxCardFinder.getConfig().opt?.enableReuseContainer == 1

            if (preCreateEnabled) {
                val preloadConfig = PreloadConfig.PreloadCleanConfig()
                preloadConfig.setEnabled(true)
                preloadConfig.setRouteKey("pdp_integrate_lynx_air")
                preloadConfig.setMaxCount(Integer.MAX_VALUE)
                preloadConfig.setExpireTime(-1)
                preloadConfig.setTag(PdpLynxPreloadHelper.integrateTag)
                preloadConfig.setFactory(AFwS332S0000000_18.`get$arr$`(4))
                preloadConfig.setWhitelist(null)
                preloadConfig.setBlacklist(null)
                preloadConfig.setReuse(true)
                preloadConfig.setOfflineIgnore(false)

                LynxPreloader.register(preloadConfig, false)
            }

            if (reuseContainerEnabled) {
                val cacheEnabled = PQueue2()
                cacheEnabled.enabled = true
                cacheEnabled.maxCount = Integer.MAX_VALUE
                cacheEnabled.key = "pdp_integrate_lynx_air"
                cacheEnabled.expireTime = -1
                cacheEnabled.tag = PdpLynxPreloadHelper.integrateTag
                cacheEnabled.cleaner = null
                cacheEnabled.whitelist = null
                cacheEnabled.factory = null

                CacheManagerHolder.INSTANCE.register(cacheEnabled, false)
            }

            setupDone.set(true)
        }

        // With no channels configured, the check still runs for the first two calls only
        val needCheckGecko = geckoChannels.isNotEmpty() || (++geckoCheckCount).let { it < 3 }

        if (needCheckGecko) {
            DebugLogger.logWarn(StringBuilder().append("checkGeckoUpdate, list=").append(geckoChannels).toString())
            val geckoXListener = GeckoUpdateReporter(sceneType)
            val checkUpdateParams = OptionCheckUpdateParams()
            checkUpdateParams.setEnableDownloadAutoRetry(true)
            checkUpdateParams.setChannelUpdatePriority(3)
            checkUpdateParams.setLazyUpdate(true)
            checkUpdateParams.setListener(geckoXListener)

            val geckoXMultiClient = hybridService().initGeckoXMultiClient()
            val accessKey = hybridService().getAccessKey()

            try {
                val localRootDir = LocalFile(appContext.filesDir, hybridService().geckoXRootDir())

                for (channel in geckoChannels) {
                    DebugLogger.logWarn("gecko update START, channel=$channel, accesskey=$accessKey, rootDir=$localRootDir")
                    if (geckoXMultiClient != null) {
                        val targetChannels = Collections.singletonList(CheckRequestBodyModel.TargetChannel(channel))
                        geckoXMultiClient.checkUpdate(null, mapOf(accessKey to targetChannels), checkUpdateParams)
                    }
                }
            } catch (e: Throwable) {
                DebugLogger.logError(Log.getStackTraceString(e))
            }
        }

        if (preDecodeEnabled) {
            for (renderCard in renderCards) {
                val schema = renderCard.schema
                if (schema != null) {
                    if (!preDecodeCache().containsKey(schema)) {
                        val cardName = renderCard.cardName ?: ""
                        PdpTaskScheduler.schedule("pdp_lynx_predecode", cardName, AwS2S1011000_18(sceneType, forceUpdate, schema, 0))
                    }
                }
            }
        }

        val sceneType2 = sceneType

        if (preCreateEnabled) {
            for (preloadVo in PdpLynxPreloadHelper.renderCards) {
                val schema = preloadVo.schema
                if (schema.isNullOrEmpty()) continue

                val schema2 = preloadVo.schema
                val isPreloaded = (PdpLynxPreloadHelper.preCreateEnabled && LynxPreloader.isPreloaded("pdp_integrate_lynx_air", schema2)) ||
                        (PdpLynxPreloadHelper.reuseContainerEnabled && CacheManagerHolder.INSTANCE.findCache("pdp_integrate_lynx_air", schema2) != null)

                if (!isPreloaded) {
                    val cardName = preloadVo.cardName ?: ""
                    PdpTaskScheduler.schedule("pdp_lynx_preload", cardName, AwS153S0101000_18(sceneType2, preloadVo, 2))
                }
            }
        }

        val allPreResourceLoaded = allPreloadedFlag
        if (!allPreResourceLoaded.get()) {
            DebugLogger.logWarn(StringBuilder()
                .append("prefetchPdpResource end, 1.geckoChannelUpdate.isEmpty: ")
                .append(geckoChannels.isEmpty())
                .append(", 2.geckoSchemaList.size == preDecodeCache.size: ")
                .append(renderCards.size == preDecodeCache().size)
                .append(",3.checkContainerAllPreload: ")
                .append(allCardsPreloaded())
                .toString())

            allPreResourceLoaded.set(geckoChannels.isEmpty() && renderCards.size == preDecodeCache().size && allCardsPreloaded())
        }

        prefetching.compareAndSet(true, false)

        TraceLogger.end("PdpLynxPreloadHelper@15ec.prefetchPdpResource\$1")
    }
}
