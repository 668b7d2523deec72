/*
 * Turns the result of an interstitial ad placement check into exactly one onFailure or onSuccess
 * call on the bridge CompletionBlock. InterstitialAdHandler builds it with the placement id,
 * client key, video id and activity, and AdPlacementValidator calls onResult. Each failure is
 * mapped to an IaaErrorCodes entry, reported through ShareTracker and reportInterstitialInit, and
 * wrapped by MinisAdManager.buildErrorResult. On success it starts the ad through
 * ICommerceSaasService under a fresh UUID and records the instance in
 * MinisAdManager.rewardedAdInstances, where destroyInstancesForClient later finds it by client
 * key.
 */
package app.ui

import android.app.Activity
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minis.model.NetworkResponse
import com.ss.android.ugc.aweme.minis.model.iaa.MinisAdPlacementValidateResponse
import com.ss.android.ugc.aweme.minis.model.iaa.MinisRewardedAdData
import com.ss.android.ugc.aweme.structure.saas.ICommerceSaasService

class AdPlacementValidateCallback2(
    val completionBlock: CompletionBlock<CreateAdResult>,
    val adUnitId: String?,
    val clientKey: String?,
    val videoId: String?,
    val activity: Activity
) : AdPlacementValidateCallback {
    override fun onResult(
        success: Boolean,
        validateResponse: NetworkResponse<MinisAdPlacementValidateResponse?>?,
        errorData: Throwable?
    ) {
        // A failed call that carries a Throwable is treated as a network error; a failed call
        // without one is read as a business error from the response body.
        if (!success) {
            // API call failed
            if (errorData != null) {
                val errInfo = IaaErrorCodes.NETWORK_ERROR_RIT_VALIDATE
                ShareTracker.reportIaaInterstitialVideoAdsInit(null, true, errInfo)
                reportInterstitialInit(errInfo)
                val errResult = MinisAdManager.buildErrorResult(errInfo.errorCode, errInfo.subErrorCode, errInfo.errorMsg)
                completionBlock.onFailure(1, errInfo.errorMsg ?: "", errResult)
                return
            }

            // Server returned business error
            val errorCode = validateResponse?.data?.statusCode ?: IaaErrorCodes.API_CALL_FAILED.errorCode
            val defaultMsg = IaaErrorCodes.API_CALL_FAILED.errorMsg
            val serverMsg = validateResponse?.data?.statusMsg

            // Set error details
            IaaErrorCodes.NETWORK_ERROR_RIT_VALIDATE_ALT.apply {
                this.errorCode = errorCode
                this.errorMsg = if (serverMsg != null) "[Server] $serverMsg" else defaultMsg
                this.subErrorCode = errorCode
            }
            val errInfo = IaaErrorCodes.NETWORK_ERROR_RIT_VALIDATE_ALT
            ShareTracker.reportIaaInterstitialVideoAdsInit(null, true, errInfo)
            reportInterstitialInit(errInfo)

            val errResult = MinisAdManager.buildErrorResult(errInfo.errorCode, errInfo.subErrorCode, errInfo.errorMsg)
            completionBlock.onFailure(1, errInfo.errorMsg ?: "", errResult)
            return
        }

        // Business success - check RIT
        val validResponse = validateResponse?.data?.rit
        // A successful call is still rejected with EMPTY_RIT when the rit value is missing or
        // empty.
        if (validResponse.isNullOrEmpty()) {
            val errInfo = IaaErrorCodes.EMPTY_RIT
            val errResult = MinisAdManager.buildErrorResult(errInfo.errorCode, errInfo.subErrorCode, errInfo.errorMsg ?: "")
            ShareTracker.reportIaaInterstitialVideoAdsInit(null, true, errInfo)
            reportInterstitialInit(errInfo)
            completionBlock.onFailure(1, errInfo.errorMsg ?: "", errResult)
            return
        }

        // Process successful validation
        val adId = UuidUtil.randomUuid()
        val ritList = validResponse
        val rewardSlotId = 473824.toString()
        val rewardAdRit = ritList
        val rewardedAdConfig = GmtRewardAdConfig(rewardSlotId, null, false, false, activity, 98)
        // Starts the ad under the new adId; if the service is not available, the call is skipped
        // and success is still reported.
        pluggableSpi(ICommerceSaasService::class.java)
            ?.initAd(rewardedAdConfig, InterstitialAdDelegate(adId), adId)

        val callBackData = ModelFactory.create(CreateAdResult::class.java).apply {
            this.success = true
            this.adId = adId
        }
        val taskId = MinisTaskStack.sequenceFor(clientKey)
        val adInstanceInfo = MinisRewardedAdData(adId, adUnitId, rewardAdRit, clientKey, false, 0, taskId, videoId)
        // The instance is stored before onSuccess runs, so the adId returned to the caller is
        // already present in the shared map.
        MinisAdManager.rewardedAdInstances[adId] = adInstanceInfo
        val json = JsonUtils.toJson(MinisAdManager.rewardedAdInstances)

        val nativeAdViewError = IaaErrorCodes.SUCCESS
        ShareTracker.reportIaaInterstitialVideoAdsInit(adInstanceInfo, false, nativeAdViewError)
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("initRewardAds, success, json:").append(json)
        )
        reportInterstitialInit(IaaErrorCodes.SUCCESS)
        completionBlock.onSuccess(callBackData)
    }

}
