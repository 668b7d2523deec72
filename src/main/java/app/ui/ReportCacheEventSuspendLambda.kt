package app.ui

class ReportCacheEventSuspendLambda {

    // Reports the cache state now and again after five seconds.
    suspend fun invoke() {
        TraceSection.begin("RedDotCacheHelper@a530.reportCacheEvent\$1")
        RedDotCacheHelper.reportCache(RedDotCacheHelper.cacheKey)
        DelayHelper.delay(5000L)
        RedDotCacheHelper.reportCache(RedDotCacheHelper.cacheKey)
        // Reached only after both reports; cancelling during the delay leaves reportJob set.
        RedDotCacheHelper.reportJob = null
        TraceSection.end("RedDotCacheHelper@a530.reportCacheEvent\$1")
    }
}
