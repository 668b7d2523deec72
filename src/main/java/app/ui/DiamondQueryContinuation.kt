/*
 * Runs a recharge use case and then loads diamond packages, reporting the outcome to an Emitter:
 * on success it emits the package list once and completes. On a failure from either step it calls
 * onError, or only logs if the emitter is already disposed. Both calls get the same source, id
 * range, promotion and banner arguments.
 */
package app.ui

import com.bytedance.android.live.wallet.model.recharge.RecommendStrategyParam

private suspend fun RechargeService.queryDiamond(
        rechargeRepository: RechargeRepository2,
        source: Int,
        cacheCapability: CacheCapability,
        fromId: Long,
        toId: Long,
        recParams: RecommendStrategyParam?,
        isAdvancedPromotion: Boolean,
        bannerTypesJson: Int,
        emitter: Emitter<DiamondPackageList?>,
        rechargeTimeline: RechargeTimeline
) {
    // This label must match the end call below so the trace section pairs up.
    TraceSection.begin("RechargeService@2914.queryDiamond\$1\$1")
    // runCatching turns a thrown exception into a failed Result instead of letting it escape.
    val result =
            runCatching {
                rechargeRepository.rechargeUseCase.execute(
                        PackageInput(
                                source,
                                cacheCapability,
                                fromId,
                                toId,
                                false,
                                recParams,
                                isAdvancedPromotion,
                                bannerTypesJson
                        )
                )
            }
    // The execute result itself is unused; success only gates the package load, whose failure is
    // handled like an execute failure.
    val packages =
            result.mapCatching {
                // Runs only if execute succeeded, and mapCatching captures exceptions thrown here
                // too.
                rechargeRepository.loadPackages(
                        source,
                        fromId,
                        toId,
                        cacheCapability,
                        false,
                        recParams,
                        isAdvancedPromotion,
                        bannerTypesJson,
                        rechargeTimeline
                )
            }
    if (packages.isSuccess) {
        // A null returned by loadPackages is emitted as the item.
        emitter.onNext(packages.getOrNull())
        emitter.onComplete()
    }
    // Each Result is either success or failure, so the emitter gets completion or an error, never
    // both.
    packages.exceptionOrNull()?.let {
        // With no subscriber left, the failure is logged instead of delivered.
        if (emitter.isDisposed()) {
            Logger.error("RechargeService", " queryDiamond disposed", it)
        } else {
            emitter.onError(it)
        }
    }
    TraceSection.end("RechargeService@2914.queryDiamond\$1\$1")
}
