package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallMixAssem

/**
 * Second step of ShopMallMixAssem.loadCacheData: reads the cached page, reports whether it was
 * usable and finishes the work on the main dispatcher.
 */
class LoadCacheDataContinuation(
    private val assem: ShopMallMixAssem,
    private val request: MixMallRequest,
    private val callback: (Boolean, Boolean) -> Unit
) {
    suspend fun invoke() {
        TraceSection.begin("ShopMallMixAssem@a45d.loadCacheData$2")
        val cacheResult = assem.readCacheData(request)
        // The first flag is true only for a CacheResult2; the second is always false.
        callback(cacheResult is CacheResult2, false)
        // Runs before the main-dispatcher work is launched.
        ShopMallMixAssem.preloadNoMallCache(
            cacheResult,
            assem.getShopMixViewModel().globalContext,
            assem.getShopMixViewModel().pageRequest
        )
        // The rest of the load runs on MainDispatcher with the same cacheResult and request.
        CoroutineLauncher.launch(
            MainDispatcher,
            LoadCacheDataCoroutine(assem, cacheResult, request, null)
        )
        TraceSection.end("ShopMallMixAssem@a45d.loadCacheData$2")
    }
}
