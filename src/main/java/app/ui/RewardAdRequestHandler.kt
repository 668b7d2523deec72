/*
 * Serves a bridge request to show an ad whose data was cached earlier under an instance id in
 * MinisAdManager.adDataMap. handleRequest runs a fixed chain of guards: id present, cached data
 * found, non-empty rit, not already shown, SaaS instance found, close-count limits, then the
 * shared isRequesting flag. The first guard that fails reports to ShareTracker and
 * IaaEventReporter, fails the block and returns. Only when every guard passes does it start the
 * ad, mark the cached data as shown and record the ad id for the client key. handle forwards to
 * this companion method and does not use the bridge context.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minis.model.iaa.MinisRewardedAdData
import com.ss.android.ugc.aweme.structure.saas.ICommerceSaasService

/**
 * 激励广告请求处理器
 * 负责展示激励视频广告
 */
class RewardAdRequestHandler : InterstitialAdShowMethod() {
    /**
     * Every early return fails the block and then writes the finish trace line. The first failure
     * argument is 1 for a missing id, data or rit, a busy flag or a start exception. It is 0 for
     * an already shown ad, a missing instance and the frequency limits.
     */
    companion object {
        /**
         * 处理激励广告展示请求
         *
         * 核心流程:
         * 1. 验证 adInstanceUniqueId 是否有效
         * 2. 从缓存读取广告数据
         * 3. 检查广告实例是否已展示
         * 4. 查询广告实例对象
         * 5. 检查广告展示频率限制
         * 6. 检查是否有激励视频正在请求/展示
         * 7. 设置请求状态并显示广告
         * 8. 返回成功结果
         *
         * @param params 请求参数
         * @param block 回调
         */
        fun handleRequest(params: AdIdParamModel, block: CompletionBlock<LegacyAuthResult>) {
            // Each acquire, append and release sequence on StringBuilderCache in this method
            // builds one trace line; none of them affect which branch is taken.
            StringBuilderCache.release(StringBuilderCache.acquire().append("handle, start, params:").append(params))

            val adInstanceUniqueId = params.adId
            StringBuilderCache.release(
                StringBuilderCache.acquire().append("requestRewardAds, start, adInstanceUniqueId:")
                    .append(adInstanceUniqueId)
            )

            // Stays null until a cache hit, so the first two failure reports pass null ad data to
            // ShareTracker.
            var adData: MinisRewardedAdData? = null
            // Step 1: 验证 adInstanceUniqueId
            if (adInstanceUniqueId.isNullOrEmpty()) {
                // A null or "" id fails here, before any cache lookup.
                val errorInfo = IaaErrorCodes.AD_PLACEMENT_ID_EMPTY_ALT
                val result = MinisAdManager.buildErrorResult(
                    errorInfo.errorCode,
                    errorInfo.extraCode,
                    errorInfo.errorMessage ?: ""
                )
                ShareTracker.reportIaaInterstitialVideoAdsShow(adData, true, IaaErrorCodes.AD_PLACEMENT_ID_EMPTY_ALT)
                IaaEventReporter.reportRewardRequest(IaaErrorCodes.AD_PLACEMENT_ID_EMPTY_ALT)
                block.onFailure(
                    1,
                    IaaErrorCodes.AD_PLACEMENT_ID_EMPTY_ALT.errorMessage ?: "",
                    result
                )
                StringBuilderCache.release(StringBuilderCache.acquire().append("handle, finish, params:").append(params))
                return
            }
            // Step 2: 从缓存读取广告数据
            if (MinisAdManager.adDataMap.containsKey(adInstanceUniqueId)) {
                // Uses containsKey and then get; a key that maps to null still ends in the
                // not-found failure below.
                adData = MinisAdManager.adDataMap.get(adInstanceUniqueId)
            }
            // Past this check adData is non-null for the rest of the method.
            if (null == adData) {
                // 如果当前没有 adData, 直接给错误结果
                val errorInfo = IaaErrorCodes.AD_DATA_NOT_FOUND
                val result = MinisAdManager.buildErrorResult(
                    errorInfo.errorCode,
                    errorInfo.extraCode,
                    errorInfo.errorMessage ?: ""
                )
                ShareTracker.reportIaaInterstitialVideoAdsShow(adData, true, IaaErrorCodes.AD_DATA_NOT_FOUND)
                IaaEventReporter.reportRewardRequest(IaaErrorCodes.AD_DATA_NOT_FOUND)
                block.onFailure(
                    1,
                    IaaErrorCodes.AD_DATA_NOT_FOUND.errorMessage ?: "",
                    result
                )
                StringBuilderCache.release(StringBuilderCache.acquire().append("handle, finish, params:").append(params))
                return
            }

            // 展示时传入的空参数表
            val startParams = HashMap<String, Any>()
            // Missing fields become "" so they can be stored as values in the HashMap<String, Any>
            // maps built below.
            val clientKey = adData.clientKey.run { this ?: "" }
            val videoId = adData.videoId.run { this ?: "" }
            val adUnitId = adData.adPlacementId.run { this ?: "" }
            val rit = adData.rit.run { this ?: "" }
            // Only rit blocks the show when empty; an empty client key, video id or placement id
            // is passed on as "".
            if (rit.isEmpty()) {
                // 检查 rit
                val errorInfo = IaaErrorCodes.EMPTY_RIT
                val result = MinisAdManager.buildErrorResult(
                    errorInfo.errorCode,
                    errorInfo.extraCode,
                    errorInfo.errorMessage ?: ""
                )
                ShareTracker.reportIaaInterstitialVideoAdsShow(
                    adData,
                    true,
                    IaaErrorCodes.EMPTY_RIT
                )
                IaaEventReporter.reportRewardRequest(IaaErrorCodes.EMPTY_RIT)
                block.onFailure(
                    1,
                    IaaErrorCodes.EMPTY_RIT.errorMessage ?: "",
                    result
                )
                StringBuilderCache.release(StringBuilderCache.acquire().append("handle, finish, params:").append(params))
                return
            }
            // Session lookups fall back to "" and an empty map when no current meta or schema data
            // exists, so the show goes ahead with blank tracking fields.
            val enterFrom = MinisSession.getCurrentMinisMeta()?.minisCategory ?: ""
            val spFrom = MinisSession.getCurrentSchemaData()?.enterFrom ?: ""
            val logExtra: Map<String, Any> = MinisSession.getCurrentSchemaData()?.tiktokMinisParams?.logExtra ?: hashMapOf()

            // extraParams is passed to the ad start call and logged as JSON after it; videoId is
            // written under both reward_video_id and video_id.
            val extraParams = HashMap<String, Any>()
            extraParams["rit"] = rit
            extraParams["reward_minis_id"] = clientKey
            extraParams["reward_video_id"] = videoId
            extraParams["ad_unit_id"] = adUnitId
            extraParams["reward_unique_id"] = adInstanceUniqueId
            extraParams["reward_minis_enter_from"] = spFrom
            extraParams["reward_minis_category"] = enterFrom
            // The as? String casts keep only string values, so a numeric gip_task_id or a missing
            // key both become "".
            extraParams["gip_task_id"] = logExtra["gip_task_id"] as? String ?: ""
            extraParams["gip_task_name"] = logExtra["gip_task_name"] as? String ?: ""
            extraParams["video_id"] = videoId
            extraParams["fyf_card_id"] = logExtra["fyf_card_id"] as? String ?: ""

            // A smaller set of the same values, passed to start as its last argument and logged
            // alongside extraParams.
            val logExtraMap = HashMap<String, Any>()
            logExtraMap["rit"] = rit
            logExtraMap["reward_unique_id"] = adInstanceUniqueId
            logExtraMap["reward_minis_id"] = clientKey
            logExtraMap["reward_video_id"] = videoId
            logExtraMap["ad_unit_id"] = adUnitId
            logExtraMap["reward_minis_category"] = enterFrom

            // Step 3: 检查广告实例是否已展示
            val saasService = pluggableSpi(ICommerceSaasService::class.java)
            // 取出实例
            val rewardAd: InterstitialAd? = saasService?.LIZIZ(adInstanceUniqueId)
            // The instance is fetched before this check, but hasShown is tested first, so a repeat
            // request for a shown id gets AD_INSTANCE_ALREADY_SHOWN even when the instance still
            // exists.
            if (adData.hasShown) {
                val errorInfo = IaaErrorCodes.AD_INSTANCE_ALREADY_SHOWN
                val result = MinisAdManager.buildErrorResult(
                    errorInfo.errorCode,
                    errorInfo.extraCode,
                    errorInfo.errorMessage ?: ""
                )
                ShareTracker.reportIaaInterstitialVideoAdsShow(
                    adData,
                    true,
                    IaaErrorCodes.AD_INSTANCE_ALREADY_SHOWN
                )
                IaaEventReporter.reportRewardRequest(IaaErrorCodes.AD_INSTANCE_ALREADY_SHOWN)
                block.onFailure(
                    0,
                    IaaErrorCodes.AD_INSTANCE_ALREADY_SHOWN.errorMessage ?: "",
                    result
                )
                StringBuilderCache.release(StringBuilderCache.acquire().append("handle, finish, params:").append(params))
                return
            } else if (rewardAd == null) {
                // Step 4: 查询广告实例对象
                val errorInfo = IaaErrorCodes.INVALID_AD_INSTANCE_ID
                // Reached when the plugin service is unavailable or returns no instance for this
                // id; past this branch rewardAd is non-null.
                val result = MinisAdManager.buildErrorResult(
                    errorInfo.errorCode,
                    errorInfo.extraCode,
                    errorInfo.errorMessage ?: ""
                )
                StringBuilderCache.release(
                    StringBuilderCache.acquire().append("adInstanceUniqueId:").append(adInstanceUniqueId)
                        .append(" can only show once")
                )
                ShareTracker.reportIaaInterstitialVideoAdsShow(
                    adData,
                    true,
                    IaaErrorCodes.INVALID_AD_INSTANCE_ID
                )
                IaaEventReporter.reportRewardRequest(IaaErrorCodes.INVALID_AD_INSTANCE_ID)
                block.onFailure(
                    0,
                    IaaErrorCodes.INVALID_AD_INSTANCE_ID.errorMessage ?: "",
                    result
                )
                StringBuilderCache.release(StringBuilderCache.acquire().append("handle, finish, params:").append(params))
                return
            }
            // Step 5: 检查广告展示频率限制
            val adType = AdPlacementType.MINIS_AD_PLACEMENT_INTERSTITIAL
            // The key depends only on the placement type, so one counter is shared by all ad ids
            // of that type.
            val adCountKey = MinisIaaAdsCountManager.instance.getAdCountKey(adType)
            val adCountDataMap = MinisIaaAdsCountManager.instance.adCountDataMap
            // No counter for the key means nothing limits the show, and the guard passes at once.
            val adCountData = if (adCountDataMap.containsKey(adCountKey)) adCountDataMap[adCountKey] else null
            val isCanShowResult: Pair<Boolean, AdDisplayBlockReason?> = run {
                if (adCountData == null) {
                    return@run Pair(true, null)
                }
                // These are snapshots; the reset further down changes adCountData but not these
                // locals, and the total check reads adTotalClosedCount.
                val adRecentClosedTime = adCountData.adRecentClosedTime
                val adClosedCount = adCountData.adClosedCount
                val adTotalClosedCount = adCountData.adTotalClosedCount
                // With interstitialAdsCloseCoolSeconds 30 the window is 30 000 ms: a last close 20
                // 000 ms ago gives 20 000 <= 30 000, so isTimeTooShort is true, while one 45 000
                // ms ago gives false.
                val isTimeTooShort = System.currentTimeMillis() - adRecentClosedTime <=
                    MinisIaaSettings.get().interstitialAdsCloseCoolSeconds * 1000
                StringBuilderCache.release(
                    StringBuilderCache.acquire().append("isAdCanShow, adClosedCount:").append(adClosedCount)
                        .append(", adTotalClosedCount:").append(adTotalClosedCount).append(", isTimeTooShort:")
                        .append(isTimeTooShort).append(", adRecentClosedTime:").append(adRecentClosedTime)
                        .append(", interstitialAdsCloseCoolSeconds:")
                        .append(MinisIaaSettings.get().interstitialAdsCloseCoolSeconds)
                )
                // Inside the cool-down, reaching interstitialAdsCloseCountLimit blocks as too
                // fast, for example limit 3 with adClosedCount 3. Below the limit it falls through
                // to the total check. After the cool-down, a count at the limit is reset to 0 on
                // the shared counter, and the decision still goes on to the total check.
                if (isTimeTooShort) {
                    // 冷却时间内关闭次数达到上限
                    if (adClosedCount >= MinisIaaSettings.get().interstitialAdsCloseCountLimit) {
                        return@run Pair(false, AdDisplayBlockReason.AD_DISPLAY_TOO_FAST)
                    }
                } else if (adClosedCount >= MinisIaaSettings.get().interstitialAdsCloseCountLimit) {
                    // 冷却时间已过，重置关闭次数
                    adCountData.adClosedCount = 0
                    StringBuilderCache.release(
                        StringBuilderCache.acquire().append("isAdCanShow, isCanShow reset, data:").append(adCountData)
                    )
                }
                // The total limit applies to every case not already blocked as too fast; for
                // example, adTotalClosedCount 10 with interstitialAdsCloseTotalLimits 10 gives
                // AD_DISPLAY_COUNT_REACHED.
                if (adTotalClosedCount >= MinisIaaSettings.get().interstitialAdsCloseTotalLimits) {
                    Pair(false, AdDisplayBlockReason.AD_DISPLAY_COUNT_REACHED)
                } else {
                    Pair(true, null)
                }
            }
            StringBuilderCache.release(
                StringBuilderCache.acquire().append("isAdCanShow, isCanShow:").append(isCanShowResult.first)
                    .append(", reason:").append(isCanShowResult.second)
            )
            // A too-fast block answers with INTERSTITIAL_FREQUENCY_LIMIT. The count-reached branch
            // and the final else both answer with INTERSTITIAL_FREQUENCY_LIMIT_ALT.
            if (!isCanShowResult.first) {
                if (isCanShowResult.second == AdDisplayBlockReason.AD_DISPLAY_TOO_FAST) {
                    // 广告展示太频繁
                    val errorInfo = IaaErrorCodes.INTERSTITIAL_FREQUENCY_LIMIT
                    val result = MinisAdManager.buildErrorResult(
                        errorInfo.errorCode,
                        errorInfo.extraCode,
                        errorInfo.errorMessage ?: ""
                    )
                    StringBuilderCache.release(
                        StringBuilderCache.acquire().append("adInstanceUniqueId:").append(adInstanceUniqueId)
                            .append(" just shown an Ad, can't show now")
                    )
                    ShareTracker.reportIaaInterstitialVideoAdsShow(
                        adData,
                        true,
                        IaaErrorCodes.INTERSTITIAL_FREQUENCY_LIMIT
                    )
                    IaaEventReporter.reportRewardRequest(IaaErrorCodes.INTERSTITIAL_FREQUENCY_LIMIT)
                    block.onFailure(
                        0,
                        IaaErrorCodes.INTERSTITIAL_FREQUENCY_LIMIT.errorMessage ?: "",
                        result
                    )
                    StringBuilderCache.release(StringBuilderCache.acquire().append("handle, finish, params:").append(params))
                    return
                } else if (isCanShowResult.second == AdDisplayBlockReason.AD_DISPLAY_COUNT_REACHED) {
                    // 广告展示次数到达上限
                    val errorInfo = IaaErrorCodes.INTERSTITIAL_FREQUENCY_LIMIT_ALT
                    val result = MinisAdManager.buildErrorResult(
                        errorInfo.errorCode,
                        errorInfo.extraCode,
                        errorInfo.errorMessage ?: ""
                    )
                    StringBuilderCache.release(
                        StringBuilderCache.acquire().append("adInstanceUniqueId:").append(adInstanceUniqueId)
                            .append(" ad display limit reached, can't show now")
                    )
                    ShareTracker.reportIaaInterstitialVideoAdsShow(
                        adData,
                        true,
                        IaaErrorCodes.INTERSTITIAL_FREQUENCY_LIMIT_ALT
                    )
                    IaaEventReporter.reportRewardRequest(IaaErrorCodes.INTERSTITIAL_FREQUENCY_LIMIT_ALT)
                    block.onFailure(
                        0,
                        IaaErrorCodes.INTERSTITIAL_FREQUENCY_LIMIT_ALT.errorMessage ?: "",
                        result
                    )
                    StringBuilderCache.release(StringBuilderCache.acquire().append("handle, finish, params:").append(params))
                    return
                } else {
                    // 广告展示次数到达上限
                    val errorInfo = IaaErrorCodes.INTERSTITIAL_FREQUENCY_LIMIT_ALT
                    val result = MinisAdManager.buildErrorResult(
                        errorInfo.errorCode,
                        errorInfo.extraCode,
                        errorInfo.errorMessage ?: ""
                    )
                    StringBuilderCache.release(
                        StringBuilderCache.acquire().append("adInstanceUniqueId:").append(adInstanceUniqueId)
                            .append(" ad display limit reached, can't show now")
                    )
                    ShareTracker.reportIaaInterstitialVideoAdsShow(
                        adData,
                        true,
                        IaaErrorCodes.INTERSTITIAL_FREQUENCY_LIMIT_ALT
                    )
                    IaaEventReporter.reportRewardRequest(IaaErrorCodes.INTERSTITIAL_FREQUENCY_LIMIT_ALT)
                    block.onFailure(
                        0,
                        IaaErrorCodes.INTERSTITIAL_FREQUENCY_LIMIT_ALT.errorMessage ?: "",
                        result
                    )
                    StringBuilderCache.release(StringBuilderCache.acquire().append("handle, finish, params:").append(params))
                    return
                }
            } else {
                // Step 6: 检查是否有激励视频正在请求/展示
                if (!MinisAdManager.isRequesting.compareAndSet(false, true)) {
                    // 已有激励视频正在处理
                    val errorInfo = IaaErrorCodes.VIDEO_ALREADY_ACTIVE
                    // Reached when compareAndSet finds isRequesting already true, so of two
                    // concurrent requests only one passes. The flag is taken only after every
                    // other guard has passed, so earlier failures never leave it set.
                    val result = MinisAdManager.buildErrorResult(
                        errorInfo.errorCode,
                        errorInfo.extraCode,
                        errorInfo.errorMessage ?: ""
                    )
                    ShareTracker.reportIaaInterstitialVideoAdsShow(
                        null,
                        true,
                        IaaErrorCodes.VIDEO_ALREADY_ACTIVE
                    )
                    IaaEventReporter.reportRewardRequest(IaaErrorCodes.VIDEO_ALREADY_ACTIVE)
                    block.onFailure(
                        1,
                        IaaErrorCodes.VIDEO_ALREADY_ACTIVE.errorMessage ?: "",
                        result
                    )
                    StringBuilderCache.release(StringBuilderCache.acquire().append("handle, finish, params:").append(params))
                    return
                }
            }
            // If start throws, the catch clears the flag acquired above, so a later request can
            // pass the busy check again.
            try {
                // The request time is stamped before start, so it is set even when start then
                // throws.
                adData.adRequestTime = System.currentTimeMillis()

                // hasShown and the client key mapping are set only when start returns normally;
                // after a throw, hasShown stays false and the same id can be requested again.
                rewardAd.start(true, startParams, extraParams, logExtraMap)
                adData.hasShown = true
                // 记录 clientKey 和广告 id 的映射关系
                MinisTaskStack.clientKeyAdIds.put(clientKey, adInstanceUniqueId)
            } catch (e: Exception) {
                // The flag is cleared before the failure is reported and the block is called.
                MinisAdManager.isRequesting.set(false)
                val errorInfo = IaaErrorCodes.TT4B_INTERNAL_ERROR
                val result = MinisAdManager.buildErrorResult(
                    errorInfo.errorCode,
                    errorInfo.extraCode,
                    errorInfo.errorMessage ?: ""
                )
                ShareTracker.reportIaaInterstitialVideoAdsShow(
                    null,
                    true,
                    IaaErrorCodes.TT4B_INTERNAL_ERROR
                )
                IaaEventReporter.reportRewardRequest(IaaErrorCodes.TT4B_INTERNAL_ERROR)
                block.onFailure(
                    1,
                    IaaErrorCodes.TT4B_INTERNAL_ERROR.errorMessage ?: "",
                    result
                )
                StringBuilderCache.release(StringBuilderCache.acquire().append("handle, finish, params:").append(params))
                return
            }
            // Both maps are serialized only for the trace line; the start call above received the
            // maps themselves.
            val jsonStringExtra = GsonHelper.toJson(extraParams)
            val jsonStringLog = GsonHelper.toJson(logExtraMap)
            StringBuilderCache.release(
                StringBuilderCache.acquire().append("requestRewardAds, extraParamsJson:").append(jsonStringExtra)
                    .append(", logExtraJson:").append(jsonStringLog)
            )
            // Step 8: 返回成功结果
            val result = ModelFactory.create(
                LegacyAuthResult::class.java,
                null
            ).apply {
                // The success reply carries errorCode 0 and no ad details.
                success = true
                errorCode = 0
            }

            // 上报成功埋点
            ShareTracker.reportIaaInterstitialVideoAdsShow(
                adData,
                false,
                IaaErrorCodes.SUCCESS_ALT
            )


            // The reply is sent after start has returned and the success report is made; it does
            // not depend on how the ad later ends.
            block.onSuccess(result, "")
            StringBuilderCache.release(StringBuilderCache.acquire().append("handle, finish, params:").append(params))
            return
        }
    }

    /**
     * Bridge entry point; the context argument is not used, and all the work happens in
     * handleRequest.
     */
    override fun handle(
        params: AdIdParamModel,
        block: CompletionBlock<LegacyAuthResult>,
        context: BridgeContext2
    ) {
        RewardAdRequestHandler.handleRequest(params, block)
    }

}
