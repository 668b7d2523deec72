/*
 * Answers a bridge call for first-recharge campaign info, either from the response cached in
 * WalletRepository or by asking RechargeTaskManager to fetch it. Service lookup, cache read and
 * the serve-or-fetch step each run in their own try, and any throwable is reported as error 20002
 * carrying the exception message. On the fetch path, callback is handed on inside a wrapper
 * object, so the reply comes from there and not from handle.
 */
package app.ui

import com.bytedance.android.livesdk.api.revenue.strategy.IRevenueStrategyService
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

import kotlin.jvm.internal.AwS389S0200000_30

import webcast.api.first_recharge.GetFirstRechargeInfoV2Resp

class FirstRechargeInfoBridgeMethod : LiveRechargeCampaignInfoMethod() {
    override fun handle(
        params: LiveRechargeCampaignInfoParams,
        callback: CompletionBlock<LiveRechargeCampaignInfoResult>,
        extra: BridgeContext
    ) {
        val cachedInfo: GetFirstRechargeInfoV2Resp.Data?
        val service: IRevenueStrategyService?
        try {
            service = MonitorHolder.getRevenueStrategyService()
        } catch (t: Throwable) {
            BridgeCallbacks.onError(
                errorCode = 20002,
                errorMessage = "client exception ${t.message}",
                completionBlock = callback
            )
            return
        }
        try {
            // The cache is read only when the strategy service exists. Without it, cachedInfo
            // stays null, the fetch branch is taken, and that branch ends with "manager is null".
            cachedInfo = if (service != null) WalletRepository.cachedInfo else null
        } catch (t: Throwable) {
            BridgeCallbacks.onError(
                errorCode = 20002,
                errorMessage = "client exception ${t.message}",
                completionBlock = callback
            )
            return
        }
        try {
            // The cache is served only when the caller asks for cache first and an entry exists;
            // the entry is serialized to JSON as campaignInfo.
            if (params.useCacheFirst.isTrue() && cachedInfo != null) {
                callback.onSuccess(ModelFactory.createModel(
                    LiveRechargeCampaignInfoResult::class.java,
                    null
                ).apply {
                    setCampaignInfo(GsonProtectorUtils.toJson(GsonUtil.gson, cachedInfo))
                }, "")
            } else {
                MonitorHolder.getGuideTrigger()
                    .setRoomId(0)
                val strategyService = MonitorHolder.getRevenueStrategyService()
                // The service is looked up again rather than reusing service, and a fetch starts
                // only when it and its guide trigger are both non-null.
                if (strategyService != null && strategyService.getGuideTrigger() != null) {
                    RechargeTaskManager.fetchFirstRechargeInfo(
                        params.reqScene.toInt(),
                        AwS389S0200000_30(this, callback, 57)
                    )
                } else {
                    BridgeCallbacks.onError(
                        errorCode = 20002,
                        errorMessage = "manager is null",
                        completionBlock = callback
                    )
                }
            }
        } catch (t: Throwable) {
            // Also catches failures such as reqScene.toInt() throwing, so the caller gets error
            // 20002 instead of an escaped exception.
            BridgeCallbacks.onError(
                errorCode = 20002,
                errorMessage = "client exception ${t.message}",
                completionBlock = callback
            )
        }
    }
}
