/*
 * Fetches the recharge package list through the repository with forceNoCache set and a timeout
 * resolved for the code with 0. The list's data is then delivered to the observer as one onNext
 * followed by onComplete.
 */
package app.ui

suspend fun _RechargeService.loadProductCache(code: Int, cachePolicy: CacheCapability, anchorId: Long, partnerId: Long, enableNoCache: Boolean, observer: ResultObserver<DiamondPackageList>): Unit {
        TraceLogger.begin("RechargeService@2914.loadProductCache\$1\$1")
        // The repository lookup, initialization and request all run inside runCatching, so if any
        // of them throws, the observer gets no callback at all, neither data nor completion.
        val result = kotlin.runCatching {
            val service = getRepository()
            ReportHub.ensureInitialized()
            service.loadPackages(
                PackageInput(
                    code = code,
                    cachePolicy = cachePolicy,
                    anchorId = anchorId,
                    partnerId = partnerId,
                    forceNoCache = true,
                    strategyInfo = null,
                    enableNoCache = enableNoCache,
                    timeout = RechargeTaskManager.resolveTimeout(code, 0)
                )
            )
        }
        if (result.isSuccess) {
            // Only the data field is passed on to the observer.
            val packageList = result.getOrThrow().data
            observer.onNext(packageList)
            observer.onComplete()
        }
        TraceLogger.end("RechargeService@2914.loadProductCache\$1\$1")
    }
