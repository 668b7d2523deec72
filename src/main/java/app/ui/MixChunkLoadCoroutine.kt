/*
 * Loads the mix-mall chunked data for one request inside a producer coroutine. On a first fetch
 * with the preload experiment enabled, it looks for a preloaded stream in the chunk preload cache.
 * A hit is awaited on the default pool; otherwise the stream is requested from the shop BFF API.
 * Both paths feed PreloadResultHandler2, which passes states to this scope, and the coroutine then
 * waits in awaitClose2.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallApiWithPreload
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallMixViewModel
import com.ss.android.ugc.aweme.ecommerce.mall.preload.ShopMixMallDataPreloadChunk
import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.EcMixMallChunkPreloadExp
import org.json.JSONObject

suspend fun CoroutineScope2<MixMallChunkState>.loadMixChunkData(request: MixMallRequest, viewModel: ShopMallMixViewModel, gson: n) {
    TraceLogger.begin("ShopMallMixViewModel@a591.loadMixChunkData\$1")
    val startTime = System.currentTimeMillis()

    val isFirstFetch = request.trigger == "first_fetch"

    if (isFirstFetch) {
        viewModel.loadMetrics.preloadEndTime = System.currentTimeMillis()
    }

    val preloadParams = ShopMallApiWithPreload.preloadFlags
    ThisFuncStackTraceLogger.track()
    val extra = ShopMallApiWithPreload.preloadExtras

    val config = EcMixMallChunkPreloadExp.config

    // The cache lookup happens only when config.enable is 1 and the trigger is first_fetch;
    // otherwise entry is null.
    val entry = if ((if (config.enable == 1) 1 else 0) != 0 && isFirstFetch) {
        try {
            // An optAnr value of 1 routes the fetch through CacheStore6.fetchFromCache instead of
            // calling the cache manager directly.
            if (config.optAnr == 1) {
                CacheStore6.fetchFromCache(
                    ShopMixMallDataPreloadChunk.chunkPreloadCacheManager,
                    extra,
                    gson
                )
            } else {
                ShopMixMallDataPreloadChunk.chunkPreloadCacheManager.fetch(
                    extra,
                    gson
                )
            }
        } catch (e: Exception) {
            null
        }
    } else {
        null
    }

    val streamDeferred = entry?.deferred
    val hitPreload = streamDeferred != null
    // hitPreread compares the entry's mode, so it is false when entry is null.
    val hitPreread = (entry?.mode == CacheMode3.PREREAD)

    if (isFirstFetch) {
        PageTakeMessage(hitPreload, hitPreread, request)
        FeatureFlagHolder2.ensureFlag()
    }

    if (streamDeferred != null && isFirstFetch) {
        kotlin.runCatching {
            val diffs: n? = RequestParamDiffer.diff(viewModel.loadMetrics.lynxConfig, gson)
            // Any differing request parameter overwrites templateVersion with the PARAMS_NOT_MATCH
            // value, which then becomes the reported fail reason.
            if ((diffs?.size() ?: 0) > 0) {
                viewModel.loadMetrics.templateVersion = ParamsMismatchReason.PARAMS_NOT_MATCH.value
            }
            // Nothing is logged when no reason is set.
            val reason = viewModel.loadMetrics.templateVersion ?: return@runCatching
            EventLogger.track("rd_mixmall_preload_api_track", JSONObject().apply {
                put("preload_fail_reason", reason)
                val hash = viewModel.loadMetrics.schemaHash
                if (hash != null) put("preload_source", hash)
                if ((diffs?.size() ?: 0) > 0) put("request_params_diff", diffs)
            })
        }
    }

    val handler = PreloadResultHandler2(this, hitPreload, hitPreread, isFirstFetch, viewModel, request, startTime, gson)

    if (streamDeferred != null) {
        CoroutineLauncher6.launch(
            this,
            FastMainDispatchers.defaultPool,
            null,
            MixChunkLoadContinuation(streamDeferred, handler, null), 2
        )
    } else {
        (viewModel.operatorHolder.value.operator as ShopBffApi)
            .getShopBffStreamData(gson, preloadParams, extra).subscribe(
                GlobalCust6(handler, 1)
            )
    }

    ProducerBuildersKt.awaitClose2(this) {}

    TraceLogger.end("ShopMallMixViewModel@a591.loadMixChunkData\$1")
}
