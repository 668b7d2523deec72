/*
 * Handles the bridge call for the coin watch-time incentive task. params.type selects the action:
 * "get" reports the current state, while "startRecord" starts recording up to a given day-end time
 * and then reports the state. buildResult reads either the new-architecture revenue strategy path
 * or the older coin incentive service, as chosen by LiveIncentiveTaskNewArchSettings.isEnable().
 * It fills in the watch duration, the live state and the clock difference. An unknown type or a
 * missing day-end time gives error -3.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveIncentiveTaskNewArchSettings
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class IncentiveTaskBridgeMethod : CoinIncentiveTaskMethod() {
    companion object {
        @JvmStatic
        fun buildResult(): CoinIncentiveTaskResult {
            return ModelFactory.createModel(CoinIncentiveTaskResult::class.java, null).apply {
                // On the new path, the duration comes from WatchLiveRecorder only when a strategy
                // service with reward info exists, and it is multiplied by 1000, so 90 becomes
                // 90000. Otherwise the value is 0. The old path's value is passed through without
                // scaling.
                setDailyWatchLiveDuration(
                    if (LiveIncentiveTaskNewArchSettings.isEnable()) {
                        (MonitorHolder.getRevenueStrategyService()
                            ?.takeIf { it.getRewardInfo() != null }
                            ?.let { WatchLiveRecorder.getWatchLiveDuration() }
                            ?: 0L) * 1000
                    } else {
                        getCoinIncentiveService()?.dailyWatchLiveDuration ?: 0
                    }
                )
                // The live state is 0 only when isTrue() holds for the selected flag
                // (WatchLiveRecorder.isLive on the new path, isTaskEnabled on the old one), and 1
                // otherwise.
                setLiveState(
                    if (if (LiveIncentiveTaskNewArchSettings.isEnable()) {
                            MonitorHolder.getRevenueStrategyService()
                                ?.takeIf { it.getRewardInfo() != null }
                                ?.let { WatchLiveRecorder.isLive }
                        } else {
                            getCoinIncentiveService()?.isTaskEnabled
                        }.isTrue()
                    ) 0 else 1
                )
                setTimeDiff(Clock.timeDiff)
            }
        }
    }

    override fun handle(
        params: DayEndRecordParams,
        callback: CompletionBlock<CoinIncentiveTaskResult>,
        extra: BridgeContext
    ) {
        when (params.type) {
            "get" -> {
                callback.onSuccess(buildResult(), "")
            }

            "startRecord" -> {
                // dayEndTime is parsed only when present; a null result leads to the -3 error
                // below.
                val dayEndTime = params.dayEndTime?.let { CastLongProtector.parseLong(it) }
                if (dayEndTime != null) {
                    if (LiveIncentiveTaskNewArchSettings.isEnable()) {
                        val service = MonitorHolder.getRevenueStrategyService()
                        // With the new architecture enabled but no strategy service, nothing is
                        // recorded, yet success is still reported below.
                        if (service != null) {
                            service.onStrategyStart()
                            DateSwitchManager.setRecordDayEndTime(dayEndTime)
                        }
                    } else {
                        getCoinIncentiveService()?.setWatchDuration(dayEndTime)
                    }
                    // The result is built after recording, so it reflects the state right after
                    // the start.
                    callback.onSuccess(buildResult(), "")
                } else {
                    BridgeCallbacks.onError(
                        errorCode = -3,
                        errorMessage = "The param `dayEndTime` is empty",
                        completionBlock = callback
                    )
                }
            }

            else -> {
                BridgeCallbacks.onError(
                    errorCode = -3,
                    errorMessage = "The param `type` is not valid: type == ${params.type}",
                    completionBlock = callback
                )
            }
        }
    }
}
