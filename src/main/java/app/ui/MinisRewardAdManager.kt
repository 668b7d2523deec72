/*
 * Keeps a process-wide registry of rewarded-ad records keyed by a unique id, and turns a bridge
 * request into one show of the matching ad through the commerce SaaS service. requestRewardAds
 * runs its checks in a fixed order: id present, record registered, rit non-empty, not yet shown,
 * SaaS ad object found, and no other show in flight. Each failed check builds a ShowAdResult,
 * reports it to both trackers, calls onFailure and returns. On success it marks the record shown
 * and links its client key to the id in MinisTaskStack. destroyInstanceWhenExitMinis removes every
 * record for a client key after passing their ids to MinisTaskStack and the SaaS service.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minis.model.iaa.MinisRewardedAdData
import com.ss.android.ugc.aweme.structure.saas.ICommerceSaasService
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

object MinisRewardAdManager {
    /**
     * Keys are ad instance unique ids; the same id is used with getInterstitialAd, finishTasks,
     * prefetchSaasItems and MinisTaskStack.adInstanceByClientKey.
     */
    val adInstances = ConcurrentHashMap<String, MinisRewardedAdData>()

    /**
     * Set by compareAndSet just before start(); in this file it is cleared only when start()
     * throws, so after a successful show later requests get VIDEO_ALREADY_ACTIVE until it is
     * cleared elsewhere.
     */
    val showInProgress = AtomicBoolean(false)

    var lastCleanupTime: Long = 0

    /**
     * Builds a failed AdAuthResult; null subErrorCode and errorMsg are stored as they are.
     */
    fun createErrorResult(
        errorCode: Int,
        subErrorCode: Int?,
        errorMsg: String?
    ): AdAuthResult {
        return ModelFactory.createModel(AdAuthResult::class.java, null).apply {
            success = false
            this.errorCode = errorCode
            this.errorMsg = errorMsg
            this.subErrorCode = subErrorCode
        }
    }

    /**
     * Used by every failure branch of requestRewardAds, whose callers pass errorMsg ?: "", so the
     * message stored there is never null.
     */
    fun createShowAdErrorResult(
        errorCode: Int,
        subErrorCode: Int?,
        errorMsg: String?
    ): ShowAdResult {
        return ModelFactory.createModel(ShowAdResult::class.java, null).apply {
            success = false
            this.errorCode = errorCode
            this.errorMsg = errorMsg
            this.subErrorCode = subErrorCode
        }
    }

    fun destroyInstanceWhenExitMinis(clientKey: String?) {
        // The whole map is serialized before filtering and removal, so the log shows the state at
        // entry.
        val adPlacementInfoMap = GsonHelper2.toJson(adInstances)
        // A record with a null clientKey never matches, even when the argument is null; e.g.
        // records a("m1"), b("m2"), c(null) with clientKey "m1" select only a.
        val tempAdInstanceInfoMap = adInstances.filterValues {
            it.clientKey != null && it.clientKey == clientKey
        }
        StringBuilderUtils.log(
            StringBuilderUtils.obtain().append("destroyInstanceWhenExitMinis，map json:").append(adPlacementInfoMap)
                .append(", tempAdInstanceInfoMap:").append(GsonHelper2.toJson(tempAdInstanceInfoMap))
        )

        // Both calls receive the ids before they are removed; if no SaaS service is available the
        // prefetch is skipped but removal still happens.
        MinisTaskStack.finishTasks(tempAdInstanceInfoMap.keys.toList())
        val service = pluggableSpi(ICommerceSaasService::class.java)
        service?.prefetchSaasItems(tempAdInstanceInfoMap.keys.toList())

        // Iterating the filtered copy rather than adInstances means entries are removed from a map
        // that is not being iterated.
        tempAdInstanceInfoMap.forEach { (adInstanceUniqueId, _) ->
            adInstances.remove(adInstanceUniqueId)
        }
    }

    fun requestRewardAds(
        aCompletionBlock: CompletionBlock,
        adInstanceUniqueId: String?
    ) {
        StringBuilderUtils.log(
            StringBuilderUtils.obtain().append("requestRewardAds, start, adInstanceUniqueId:").append(adInstanceUniqueId)
        )

        // Null and empty ids both fail here; this branch passes 1 as the onFailure code, while the
        // already-shown and missing-ad branches pass 0.
        if (adInstanceUniqueId.isNullOrEmpty()) {
            val errorInfo = IaaErrorCodes.AD_PLACEMENT_ID_EMPTY_ALT
            val result = createShowAdErrorResult(
                errorCode = errorInfo.errorCode,
                subErrorCode = errorInfo.subErrorCode,
                errorMsg = errorInfo.errorMsg ?: ""
            )
            MinisEventTracker.reportIaaRewardVideoAdsShow(null, true, errorInfo)
            IaaEventReporter.reportError(errorInfo)
            aCompletionBlock.onFailure(
                1,
                message = errorInfo.errorMsg ?: "",
                data = result
            )
            return
        }

        val adInstance = adInstances[adInstanceUniqueId]
        if (adInstance == null) {
            val errorInfo = IaaErrorCodes.INVALID_AD_INSTANCE_ID
            val result = createShowAdErrorResult(
                errorCode = errorInfo.errorCode,
                subErrorCode = errorInfo.subErrorCode,
                errorMsg = errorInfo.errorMsg ?: ""
            )
            // adInstance is null on this path, so the tracker receives null just as in the
            // empty-id branch.
            MinisEventTracker.reportIaaRewardVideoAdsShow(adInstance, true, errorInfo)
            IaaEventReporter.reportError(errorInfo)
            aCompletionBlock.onFailure(
                1,
                message = errorInfo.errorMsg ?: "",
                data = result
            )
            return
        }
        // Passed to start() as the (empty) first parameter map.
        val startParams = HashMap<String, Any>()
        // Holds the record's identity and the current mini's context for start(); every missing
        // value becomes "".
        val extraParams = HashMap<String, Any>()
        val minisId = adInstance.clientKey ?: ""
        val videoId = adInstance.videoId ?: ""
        val adPlacementId = adInstance.adPlacementId ?: ""

        val rit = adInstance.rit ?: ""
        // The rit check comes before any service lookup, so a record without rit fails even if the
        // SaaS ad exists.
        if (rit.isEmpty()) {
            val errorInfo = IaaErrorCodes.EMPTY_RIT
            val result = createShowAdErrorResult(
                errorCode = errorInfo.errorCode,
                subErrorCode = errorInfo.subErrorCode,
                errorMsg = errorInfo.errorMsg ?: ""
            )
            MinisEventTracker.reportIaaRewardVideoAdsShow(adInstance, true, errorInfo)
            IaaEventReporter.reportError(errorInfo)
            aCompletionBlock.onFailure(
                1,
                message = errorInfo.errorMsg ?: "",
                data = result
            )
            return

        }

        // These values come from the mini currently recorded in MinisRecentInstances at call time,
        // while minisId comes from the stored record.
        val currentMinisMeta = MinisRecentInstances.currentMinisMeta
        val minisCategory = currentMinisMeta?.minisCategory ?: ""
        val enterFrom = MinisRecentInstances.currentSchemaData?.enterFrom ?: ""
        val logExtra =
            MinisRecentInstances.currentSchemaData?.tiktokMinisParams?.logExtra ?: HashMap()
        // as? String turns an absent key or a non-string value into "", so every extraParams entry
        // is a non-null String.
        val gipTaskId = logExtra["gip_task_id"] as? String ?: ""
        val gipTaskName = logExtra["gip_task_name"] as? String ?: ""
        val fypCardId = logExtra["fyf_card_id"] as? String ?: ""
        extraParams["rit"] = rit
        extraParams["reward_minis_id"] = minisId
        extraParams["reward_video_id"] = videoId
        extraParams["ad_unit_id"] = adPlacementId
        extraParams["reward_unique_id"] = adInstanceUniqueId
        extraParams["reward_minis_enter_from"] = enterFrom
        extraParams["reward_minis_category"] = minisCategory
        extraParams["gip_task_id"] = gipTaskId
        extraParams["gip_task_name"] = gipTaskName
        extraParams["video_id"] = videoId
        extraParams["fyf_card_id"] = fypCardId

        // A narrower map than extraParams, without the enter-from, gip and fyf fields.
        val logExtraFroAuditLive = HashMap<String, Any>()
        logExtraFroAuditLive["rit"] = rit
        logExtraFroAuditLive["reward_unique_id"] = adInstanceUniqueId
        logExtraFroAuditLive["reward_minis_id"] = minisId
        logExtraFroAuditLive["reward_video_id"] = videoId
        logExtraFroAuditLive["ad_unit_id"] = adPlacementId
        logExtraFroAuditLive["reward_minis_category"] = minisCategory

        val service = pluggableSpi(ICommerceSaasService::class.java)
        // Fetched before the hasShown check, so the service is queried even for a record that has
        // already been shown.
        val realAdInstance = service?.getInterstitialAd(adInstanceUniqueId)

        // Checked before showInProgress, so a repeat request for a shown id gets
        // AD_INSTANCE_ALREADY_SHOWN with code 0 even while another show is running.
        if (adInstance.hasShown) {
            val errorInfo = IaaErrorCodes.AD_INSTANCE_ALREADY_SHOWN
            val result = createShowAdErrorResult(
                errorCode = errorInfo.errorCode,
                subErrorCode = errorInfo.subErrorCode,
                errorMsg = errorInfo.errorMsg ?: ""
            )
            MinisEventTracker.reportIaaRewardVideoAdsShow(adInstance, true, errorInfo)
            IaaEventReporter.reportError(errorInfo)
            aCompletionBlock.onFailure(
                0,
                message = errorInfo.errorMsg ?: "",
                data = result
            )
            return
        }

        if (realAdInstance == null) {
            val errorInfo = IaaErrorCodes.EMPTY_AD_MANAGER
            val result = createShowAdErrorResult(
                errorCode = errorInfo.errorCode,
                subErrorCode = errorInfo.subErrorCode,
                errorMsg = errorInfo.errorMsg ?: ""
            )
            StringBuilderUtils.log(
                StringBuilderUtils.obtain().append("adInstanceUniqueId:").append(adInstanceUniqueId)
                    .append(" can only show once")
            )
            MinisEventTracker.reportIaaRewardVideoAdsShow(adInstance, true, errorInfo)
            IaaEventReporter.reportError(errorInfo)
            aCompletionBlock.onFailure(
                0,
                message = errorInfo.errorMsg ?: "",
                data = result
            )
            return
        }

        // In-flight guard: prevent concurrent ad show requests
        if (!showInProgress.compareAndSet(false, true)) {
            val errorInfo = IaaErrorCodes.VIDEO_ALREADY_ACTIVE
            val result = createShowAdErrorResult(
                errorCode = errorInfo.errorCode,
                subErrorCode = errorInfo.subErrorCode,
                errorMsg = errorInfo.errorMsg ?: ""
            )
            // The tracker gets null here rather than the found record.
            MinisEventTracker.reportIaaRewardVideoAdsShow(null, true, errorInfo)
            IaaEventReporter.reportError(errorInfo)
            aCompletionBlock.onFailure(
                1,
                message = errorInfo.errorMsg ?: "",
                data = result
            )
            return
        }

        try {
            // Stamped before start(), so the time stays recorded even when start() throws.
            adInstance.adRequestTime = System.currentTimeMillis()
            realAdInstance.start(
                true,
                startParams,
                extraParams,
                logExtraFroAuditLive
            )
            // hasShown and the client-key link are set only if start() returns normally; a null
            // clientKey links the id under "".
            adInstance.hasShown = true
            MinisTaskStack.adInstanceByClientKey[minisId] = adInstanceUniqueId
            // showInProgress is not reset here on success.
        } catch (e: Exception) {
            // Releasing the flag lets a later request try again, and hasShown stays false, so the
            // same id can be retried.
            showInProgress.set(false)
            val errorInfo = IaaErrorCodes.TT4B_INTERNAL_ERROR
            val result = createShowAdErrorResult(
                errorCode = errorInfo.errorCode,
                subErrorCode = errorInfo.subErrorCode,
                errorMsg = errorInfo.errorMsg ?: ""
            )
            MinisEventTracker.reportIaaRewardVideoAdsShow(null, true, errorInfo)
            IaaEventReporter.reportError(errorInfo)
            aCompletionBlock.onFailure(
                1,
                message = errorInfo.errorMsg ?: "",
                data = result
            )
            return
        }
        // These JSON strings are built only on the success path and are used solely for the log
        // line.
        val extraParamsJson: String = GsonHelper2.toJson(extraParams)
        val logExtraJson: String = GsonHelper2.toJson(logExtraFroAuditLive)
        StringBuilderUtils.log(
            StringBuilderUtils.obtain().append("requestRewardAds, extraParamsJson:").append(extraParamsJson)
                .append(", logExtraJson:").append(logExtraJson)
        )
        // The success result sets no errorMsg or subErrorCode.
        val result = ModelFactory.createModel(ShowAdResult::class.java, null).apply {
            success = true
            errorCode = 0
        }
        val errorInfo = IaaErrorCodes.AD_SHOWN_SUCCESS
        MinisEventTracker.reportIaaRewardVideoAdsShow(adInstance, false, errorInfo)
        // The success event is reported before the caller is answered with an empty message.
        aCompletionBlock.onSuccess(result, "")
    }
}
