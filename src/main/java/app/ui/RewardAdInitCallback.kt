/*
 * Turns the result of an ad-placement validation request into exactly one success or failure reply
 * on the bridge CompletionBlock. A failed request is split by whether an exception came back: with
 * one it reports a fixed network error, and without one it fills an error entry from the server's
 * status code and message. A successful response with a non-empty rit starts a SaaS ad load under
 * a newly generated instance id. It then caches a MinisRewardedAdData under that id in
 * MinisRewardAdManager.adDataMap and replies with the id as adId. Every path reports to
 * ShareTracker and IaaEventReporter before calling the block and returning.
 */
package app.ui

import android.app.Application
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minis.model.NetworkResponse
import com.ss.android.ugc.aweme.minis.model.iaa.MinisAdPlacementValidateResponse
import com.ss.android.ugc.aweme.minis.model.iaa.MinisRewardedAdData
import com.ss.android.ugc.aweme.structure.saas.ICommerceSaasService

/**
 * Holds the reply block and the video id, client key and ad placement id, which are only used on
 * the success path, where they are copied into the cached ad data.
 */
class RewardAdInitCallback(
    private val block: CompletionBlock<AdAuthResult>,
    private val videoId: String,
    private val clientKey: String,
    private val adPlacementId: String
) : AdPlacementValidateCallback {

    /**
     * The success flag decides the branch before response or error is read; either of them may be
     * null on any path.
     */
    override fun onResult(
        success: Boolean,
        response: NetworkResponse<MinisAdPlacementValidateResponse>?,
        error: Throwable?
    ) {
        if (!success) {
            // A non-null error takes the fixed network-error path and ignores the response
            // entirely, even if one came back.
            val isParseError = error != null
            if (isParseError) {
                val errorInfo = IaaErrorCodes.NETWORK_ERROR_RIT_VALIDATE
                ShareTracker.reportIaaRewardVideoAdsInit(null, true, IaaErrorCodes.NETWORK_ERROR_RIT_VALIDATE)
                IaaEventReporter.reportRewardInit(IaaErrorCodes.NETWORK_ERROR_RIT_VALIDATE)
                val result = MinisRewardAdManager.instance.createErrorResult(
                    errorInfo.errorCode,
                    errorInfo.extraCode,
                    errorInfo.errorMessage
                )
                block.onFailure(1, IaaErrorCodes.NETWORK_ERROR_RIT_VALIDATE.errorMessage ?: "", result)
                return
            }

            // Each field falls back to API_CALL_FAILED when the response, its data or the field
            // itself is null; a server message is prefixed, so "timeout" becomes "[Server]
            // timeout".
            val validateStatusCode = response?.data?.statusCode ?: IaaErrorCodes.API_CALL_FAILED.errorCode
            val validateStatusMsg = response?.data?.statusMsg?.let { "[Server] $it" } ?: IaaErrorCodes.API_CALL_FAILED.errorMessage

            // 请求失败且没有异常时，用服务端返回的状态码和信息填充错误
            val errorInfo = IaaErrorCodes.NETWORK_ERROR_RIT_VALIDATE_ALT
            // These assignments write onto the shared NETWORK_ERROR_RIT_VALIDATE_ALT entry, so the
            // tracker, the event report and the failure message below all read the server values
            // through that same object.
            errorInfo.errorCode = validateStatusCode
            errorInfo.errorMessage = validateStatusMsg
            ShareTracker.reportIaaRewardVideoAdsInit(null, true, IaaErrorCodes.NETWORK_ERROR_RIT_VALIDATE_ALT)
            IaaEventReporter.reportRewardInit(IaaErrorCodes.NETWORK_ERROR_RIT_VALIDATE_ALT)
            val result = MinisRewardAdManager.instance.createErrorResult(
                errorInfo.errorCode,
                errorInfo.extraCode,
                errorInfo.errorMessage
            )
            block.onFailure(1, IaaErrorCodes.NETWORK_ERROR_RIT_VALIDATE_ALT.errorMessage ?: "", result)
            return
        }

        // 成功路径：加载 SaaS 激励广告并缓存 adData
        val responseData = response?.data
        // A null response, null data, or a null or empty rit all fall through to the EMPTY_RIT
        // failure at the end.
        if (response != null && responseData != null) {
            val rit = responseData.rit
            if (!rit.isNullOrEmpty()) {
                // 生成 adInstanceUniqueId 并加载广告
                val adInstanceUniqueId = AdInstanceIdGenerator.generate()
                val adUnitId = 473824.toString()
                val application: Application = AppContextProvider.getApplication()
                val adConfig = SaasRewardAdConfig(
                    adUnitId = adUnitId,
                    preload = false,
                    mute = false,
                    application = application
                )
                val saasService = pluggableSpi(ICommerceSaasService::class.java)
                // If the plugin service cannot be obtained, the load call is skipped, but the
                // success reply below is still sent.
                saasService?.LIZJ(adConfig, SaasRewardAdLoadListener(adInstanceUniqueId), adInstanceUniqueId)

                // 创建认证结果
                val result = ModelFactory.create(AdAuthResult::class.java, null).apply {
                    isSuccess = true
                    this.adId = adInstanceUniqueId
                }

                // 获取 clientKey 对应的 sequence
                val sequence = MinisTaskStack.getSequenceForKey(clientKey)

                // 缓存 MinisRewardedAdData
                val adData = MinisRewardedAdData(
                    adInstanceUniqueId,
                    videoId,
                    rit,
                    clientKey,
                    false,
                    0L,
                    sequence,
                    adPlacementId
                )
                // The entry is stored before onSuccess, so it already exists when the caller
                // receives the id; an existing entry with the same id would be replaced.
                MinisRewardAdManager.adDataMap[adInstanceUniqueId] = adData
                // The whole map, not just the new entry, is serialized for the trace line below.
                val jsonString = GsonHelper.toJson(MinisRewardAdManager.adDataMap)

                // 上报成功埋点
                ShareTracker.reportIaaRewardVideoAdsInit(adData, false, IaaErrorCodes.SUCCESS)
                StringBuilderCache.release(
                    StringBuilderCache.acquire().append("initRewardAds, success, json:").append(jsonString)
                )
                IaaEventReporter.reportRewardInit(
                    IaaErrorCodes.SUCCESS
                )
                block.onSuccess(result)
                return
            }
        }

        // 成功但 rit 无效
        val errorInfo = IaaErrorCodes.EMPTY_RIT
        // Reached only from the success branch, when the response, its data or its rit was missing
        // or empty.
        val result = MinisRewardAdManager.instance.createErrorResult(
            errorInfo.errorCode,
            errorInfo.extraCode,
            errorInfo.errorMessage ?: ""
        )
        ShareTracker.reportIaaRewardVideoAdsInit(null, true, IaaErrorCodes.EMPTY_RIT)
        IaaEventReporter.reportRewardInit(IaaErrorCodes.EMPTY_RIT)
        block.onFailure(1, IaaErrorCodes.EMPTY_RIT.errorMessage ?: "", result)
    }
}
