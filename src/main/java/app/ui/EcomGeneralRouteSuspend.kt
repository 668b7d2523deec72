/*
 * Waits for a configured delay. Only on the first call, it then registers a four-slot view cache
 * pool and preloads every URL from StringListHolder. The flag is set afterwards, so later calls go
 * straight to closing the trace.
 */
package app.ui

class EcomGeneralRouteSuspend {
    suspend fun run() {
        TraceLogger.begin("EcomGeneralSearchServiceImpl@14b6.handleRouteWhenClickIcon\$1")

        DelayHelper.delay(PreloadDelayConfig.delayMillis.value)
        StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("preloadDecodeProductsCards, hasPreload ").append(PreCodeCacheTracer.enabled))
        // 只预加载一次
        if (!PreCodeCacheTracer.enabled) {
            val xCachePool = ViewCacheHolder().apply {
                name = "ec_search_general_biz"
                cacheSize = 4
            }
            LynxPreloader.registerCache(xCachePool)

            // A cache trace is reported once per URL, just before that URL's preload.
            StringListHolder.stringListLazy.value.forEach { url ->
                PreCodeCacheTracer.reportCacheTrace("do_preload", null, null, 6)
                LynxPreloader.preload(url, null, PreCodeCacheTracerListener(), false, { }, 26)
            }
            PreCodeCacheTracer.enabled = true
        }

        TraceLogger.end("EcomGeneralSearchServiceImpl@14b6.handleRouteWhenClickIcon\$1")
    }
}
