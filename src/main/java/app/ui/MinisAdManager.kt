/*
 * Holds the registry of created ad instances and builds failed result models for the bridge
 * handlers. Ad callbacks add entries to rewardedAdInstances keyed by ad id.
 * destroyInstancesForClient removes all entries of one client key after finishing their tasks and
 * notifying ICommerceSaasService.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minis.model.iaa.MinisRewardedAdData
import com.ss.android.ugc.aweme.structure.saas.ICommerceSaasService
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

object MinisAdManager {

    @JvmField
    val rewardedAdInstances = ConcurrentHashMap<String, MinisRewardedAdData>()

    @JvmField
    val adInitialized = AtomicBoolean(false)

    @JvmStatic
    fun buildErrorResult(errorCode: Int, subErrorCode: Int?, errorMsg: String?): CreateAdResult {
        return ModelFactory.create(CreateAdResult::class.java).apply {
            success = false
            this.errorCode = errorCode
            this.errorMsg = errorMsg
            this.subErrorCode = subErrorCode
        }
    }

    @JvmStatic
    fun buildLegacyErrorResult(errorCode: Int, subErrorCode: Int?, errorMsg: String?): LegacyAuthResult {
        return ModelFactory.create(LegacyAuthResult::class.java).apply {
            success = false
            this.errorCode = errorCode
            this.errorMsg = errorMsg
            this.subErrorCode = subErrorCode
        }
    }

    @JvmStatic
    fun destroyInstancesForClient(clientKey: String?) {
        val json = JsonUtils.toJson(rewardedAdInstances)
        val tempMap = LinkedHashMap<String, MinisRewardedAdData>()

        // Entries are first copied out so that the same key list goes to finishTasks and
        // prefetchSaasItems, and removal from the live map happens only after both calls. A null
        // clientKey matches nothing, because entries without a client key are skipped.
        rewardedAdInstances.entries.forEach { entry ->
            val adId = entry.key
            val adData = entry.value
            if (adData.clientKey != null && adData.clientKey == clientKey) {
                tempMap[adId] = adData
            }
        }

        StringBuilderPool.release(
            StringBuilderPool.obtain().append("destroyInstanceWhenExitMinis，map json:").append(json)
                .append(", tempAdInstanceInfoMap:").append(JsonUtils.toJson(tempMap))
        )
        MinisTaskStack.finishTasks(tempMap.keys.toList())

        pluggableSpi(ICommerceSaasService::class.java)
            ?.prefetchSaasItems(tempMap.keys.toList())

        tempMap.entries.forEach { entry ->
            rewardedAdInstances.remove(entry.key)
        }
    }
}
