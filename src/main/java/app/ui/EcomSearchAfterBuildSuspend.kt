/*
 * Runs the same once-only preload as EcomGeneralRouteSuspend, but synchronously, with an
 * eight-slot pool and URLs from EcSearchPreloadSchemas. An empty list still sets the flag, so
 * schemas added later are never preloaded by this method.
 */
package app.ui

class EcomSearchAfterBuildSuspend {

    fun run() {
        TraceLogger.begin("EcomSearchServiceImpl@2921.handleEcAfterBuildParam\$1")

        // 只预加载一次
        if (!PreCodeCacheTraceReporter.enabled) {
            val xCachePool = ViewCacheHolder().apply {
                name = "ec_search_shop_result_biz"
                cacheSize = 8
            }
            LynxPreloader.registerCache(xCachePool)

            EcSearchPreloadSchemas.preloadSchemasLazy.value.forEach { url ->
                PreCodeCacheTraceReporter.reportCacheTrace("do_preload", null, null, 6)
                LynxPreloader.preload(url, null, PreCodeCacheTraceListener(), false, { }, 26)
            }

            PreCodeCacheTraceReporter.enabled = true
        }

        TraceLogger.end("EcomSearchServiceImpl@2921.handleEcAfterBuildParam\$1")
    }
}
