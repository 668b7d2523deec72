/*
 * Bridge handler that starts creation of a rewarded video ad, following the same check order as
 * the interstitial handler but with reward-specific error results and reports. Once service
 * support, a non-empty placement id, a non-empty client key and a current activity are confirmed,
 * AdPlacementValidator validates the placement as MINIS_AD_PLACEMENT_REWARD and
 * RewardAdInitCallback completes the callback. Earlier failures complete it at once with code 1
 * and a result from MinisRewardAdManager.createErrorResult.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minis.api.IMinisApiService

class RewardAdHandler : RewardedVideoAdCreateSpec() {

    override fun handle(
        params: AdUnitIdParamModel,
        callback: CompletionBlock<AdAuthResult>,
        type: BridgePlatformType
    ) {
        val adPlacementId = params.adUnitId
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("initRewardAds, start, adPlacementId:").append(adPlacementId)
        )

        // A true isSupported result fails the request with PRO_CLIENT_NOT_SUPPORTED, without the
        // ShareTracker and reportRewardInit reports that the other failures send.
        if (pluggableSpi(IMinisApiService::class.java)?.isSupported() == true) {
            val errInfo = IaaErrorCodes.PRO_CLIENT_NOT_SUPPORTED
            val errResult = MinisRewardAdManager.createErrorResult(errInfo.errorCode, errInfo.subErrorCode, errInfo.errorMsg ?: "")
            callback.onFailure(1, errInfo.errorMsg ?: "", errResult)
        } else if (adPlacementId.isNullOrEmpty()) {
            val errInfo = IaaErrorCodes.AD_PLACEMENT_ID_EMPTY
            val errResult = MinisRewardAdManager.createErrorResult(errInfo.errorCode, errInfo.subErrorCode, errInfo.errorMsg ?: "")
            ShareTracker.reportIaaRewardVideoAdsInit(null, true, errInfo)
            reportRewardInit(errInfo)
            callback.onFailure(1, errInfo.errorMsg ?: "", errResult)
        } else {
            val clientKey = MinisSession.getCurrentClientKey()
            // Category to placement type: "mini_game" is 1, "short_drama" is 2, and anything else
            // or missing metadata is 0.
            val adPlacementType = when {
                MinisSession.currentMinisMeta?.minisCategory == "mini_game" -> 1
                MinisSession.currentMinisMeta?.minisCategory == "short_drama" -> 2
                else -> 0
            }

            if (clientKey.isNullOrEmpty()) {
                val errInfo = IaaErrorCodes.INVALID_CLIENT_KEY
                val errResult = MinisRewardAdManager.createErrorResult(errInfo.errorCode, errInfo.subErrorCode, errInfo.errorMsg ?: "")
                ShareTracker.reportIaaRewardVideoAdsInit(null, true, errInfo)
                reportRewardInit(errInfo)
                callback.onFailure(1, errInfo.errorMsg ?: "", errResult)
            } else {
                val activity = MinisSession.getCurrentActivity()
                // The activity must exist even though it is not passed to RewardAdInitCallback;
                // without it the request fails with INVALID_ACTIVITY_INSTANCE.
                if (activity == null) {
                    val errInfo = IaaErrorCodes.INVALID_ACTIVITY_INSTANCE
                    val errResult = MinisRewardAdManager.createErrorResult(errInfo.errorCode, errInfo.subErrorCode, errInfo.errorMsg ?: "")
                    ShareTracker.reportIaaRewardVideoAdsInit(null, true, errInfo)
                    reportRewardInit(errInfo)
                    callback.onFailure(1, errInfo.errorMsg ?: "", errResult)
                } else {
                    // The video id defaults to an empty string when the schema data or its id is
                    // missing.
                    val videoId = MinisSession.currentSchemaData?.videoId ?: ""
                    AdPlacementValidator().validatePlacement(
                        clientKey,
                        adPlacementId,
                        AdPlacementType.MINIS_AD_PLACEMENT_REWARD.ordinal,
                        adPlacementType, RewardAdInitCallback(
                            callback,
                            adPlacementId,
                            clientKey,
                            videoId
                        )
                    )

                }
            }
        }
        // Logged on every path, after the callback has been failed or handed on.
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("handle, params:").append(params)
        )
    }
}
