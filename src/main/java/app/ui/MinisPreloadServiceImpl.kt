/*
 * Implements the minis H5 cache manager. clearCache cancels pending pre-downloads and resets the
 * preload flags. preloadSchema parses one schema URI and pre-downloads it after the configured
 * trigger delay. preload parses a URL list, filters it by client key, caps its size, then either
 * hands the work to a scheduled performance task or updates the preload state and preloads
 * directly. Both cleaner accessors build a new instance on each call.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.minis.common.SchemaParserData
import com.ss.android.ugc.aweme.minis.exp.MinisPreloadConfig
import com.ss.android.ugc.aweme.minis.exp.MinisPreloadPerformanceData
import com.ss.android.ugc.aweme.minis.performance.h5.cache.MinisH5CacheCleanLegoTask
import com.ss.android.ugc.aweme.minis.performance.h5.cache.MinisH5ResourceStorageCleaner

class MinisPreloadServiceImpl : MinisH5CacheManager {

    val preloadConfig = LazyFactory2.lazy { MinisPreloadSettings.read() }

    override fun clearCache(cacheClearType: CacheClearType, source: String) {
        MinisH5PreDownloadProcessor.cancelAllAndReport(cacheClearType, source)
        PreloadFlagReset.reset()
    }

    override fun preloadSchema(schema: String) {
        // Any exception from parsing or pre-downloading is swallowed, so a malformed schema just
        // skips preloading.
        try {
            val uri = UriProtector.parse(schema)
            val parserResult = SchemaParserData(0)
            parserResult.parseSchemaUri(uri)
            val delayPreloadTriggerDuration = (preloadConfig.value as MinisPreloadConfig).delayPreloadTriggerDuration
            MinisH5PreDownloadProcessor.preDownload(parserResult, delayPreloadTriggerDuration, null)
        } catch (ignored: Exception) {
        }
    }

    override fun getCacheCleanTask(): MinisH5CacheCleanLegoTask {
        return MinisH5CacheCleanLegoTask()
    }

    override fun preload(scene: MinisAdScene, options: MinisPreloadOptions) {
        val list = SchemaListParser.parse(options.urls)
        // A null parse result means nothing is preloaded.
        if (list != null) {
            var schemas: List<SchemaParserData> = list
            // The filters run in order. With both flags set, the second filter keeps only unknown
            // clients from a list already limited to known ones, so nothing remains.
            if (options.onlyKnownClients) {
                schemas = list.filter { MinisClientKeys.isKnown(it.clientKey) }
            }
            if (options.onlyUnknownClients) {
                schemas = schemas.filter { !MinisClientKeys.isKnown(it.clientKey) }
            }
            // The cap comes from MinisPreloadManager's config, not from this class's
            // preloadConfig.
            schemas = ListHelper.limit(
                schemas,
                (MinisPreloadManager.config.value as MinisPreloadConfig).maxPreloadMinisCount
            )
            if (schemas.isNotEmpty()) {
                val performanceData: MinisPreloadPerformanceData? = options.performanceData
                // When performance data is present, the whole preload moves into a scheduled task,
                // and the direct state update below is skipped.
                if (performanceData != null) {
                    TaskScheduler2.schedule(MinisPreloadPerformanceTask(performanceData, scene, schemas, options), true, 0L)
                    return
                }
                MinisPreloadManager.updateState(PreloadStateProvider.current())
                MinisPreloadManager.preload(scene, schemas, options)
            }
        }
    }

    override fun getStorageCleaner(): MinisH5ResourceStorageCleaner {
        return MinisH5ResourceStorageCleaner()
    }

}
