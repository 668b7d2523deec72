/*
 * Bridge handler that starts creation of an interstitial ad. It checks its preconditions in a
 * fixed order and either fails the callback at once or hands it to AdPlacementValidator with an
 * AdPlacementValidateCallback2, which completes it later. The checks are service support, a
 * non-empty placement id, a non-empty client key from MinisSession and a current activity. Each
 * failure after the first check is also reported through ShareTracker and reportInterstitialInit.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minis.api.IMinisApiService

class InterstitialAdHandler : InterstitialAdCreateSpec() {

    override fun handle(
        params: AdUnitParamModel,
        callback: CompletionBlock<CreateAdResult>,
        type: BridgePlatformType
    ) {
        val adPlacementId = params.adUnitId
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("initRewardAds, start, adPlacementId:").append(adPlacementId)
        )

        // When IMinisApiService reports isSupported as true, the request fails with
        // PRO_CLIENT_NOT_SUPPORTED and, unlike the later checks, nothing is reported.
        if (pluggableSpi(IMinisApiService::class.java)?.isSupported() == true) {
            val errInfo = IaaErrorCodes.PRO_CLIENT_NOT_SUPPORTED
            val errResult = MinisAdManager.buildErrorResult(errInfo.errorCode, errInfo.subErrorCode, errInfo.errorMsg ?: "")
            callback.onFailure(1, errInfo.errorMsg ?: "", errResult)
        } else if (adPlacementId.isNullOrEmpty()) {
            val errInfo = IaaErrorCodes.AD_PLACEMENT_ID_EMPTY
            val errResult = MinisAdManager.buildErrorResult(errInfo.errorCode, errInfo.subErrorCode, errInfo.errorMsg ?: "")
            ShareTracker.reportIaaInterstitialVideoAdsInit(null, true, errInfo)
            reportInterstitialInit(errInfo)
            callback.onFailure(1, errInfo.errorMsg ?: "", errResult)
        } else {
            val clientKey = MinisSession.getCurrentClientKey()
            // Maps the current category to the placement type sent for validation: "mini_game"
            // gives 1, "short_drama" gives 2, and any other value or missing metadata gives 0.
            val adPlacementType = when {
                MinisSession.currentMinisMeta?.minisCategory == "mini_game" -> 1
                MinisSession.currentMinisMeta?.minisCategory == "short_drama" -> 2
                else -> 0
            }

            if (clientKey.isNullOrEmpty()) {
                val errInfo = IaaErrorCodes.INVALID_CLIENT_KEY
                val errResult = MinisAdManager.buildErrorResult(errInfo.errorCode, errInfo.subErrorCode, errInfo.errorMsg ?: "")
                ShareTracker.reportIaaInterstitialVideoAdsInit(null, true, errInfo)
                reportInterstitialInit(errInfo)
                callback.onFailure(1, errInfo.errorMsg ?: "", errResult)
            } else {
                val activity = MinisSession.getCurrentActivity()
                if (activity == null) {
                    val errInfo = IaaErrorCodes.INVALID_ACTIVITY_INSTANCE
                    val errResult = MinisAdManager.buildErrorResult(errInfo.errorCode, errInfo.subErrorCode, errInfo.errorMsg ?: "")
                    ShareTracker.reportIaaInterstitialVideoAdsInit(null, true, errInfo)
                    reportInterstitialInit(errInfo)
                    callback.onFailure(1, errInfo.errorMsg ?: "", errResult)
                } else {
                    // A missing schema or video id is passed on as an empty string.
                    val videoId = MinisSession.currentSchemaData?.videoId ?: ""
                    AdPlacementValidator().validatePlacement(
                        clientKey,
                        adPlacementId,
                        AdPlacementType.MINIS_AD_PLACEMENT_INTERSTITIAL.ordinal,
                        adPlacementType, AdPlacementValidateCallback2(
                            callback,
                            adPlacementId,
                            clientKey,
                            videoId,
                            activity
                        )
                    )

                }
            }
        }
        // Runs on every path, after the callback has been failed or handed to the validator.
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("handle, params:").append(params)
        )
    }
}
