/*
 * Handles the response of a wallet balance sync. It copies the returned wallet data and extras
 * into the shared WalletCenter and pushes the new balance to balanceSubject. It then branches on
 * the trigger: a live-room preload may schedule a delayed low-balance recharge bubble from the
 * room's push-list settings, and an exchange success logs whether the balance changed. The status
 * and duration reports measure elapsed time against startTime with SystemClock.uptimeMillis(), so
 * startTime must come from the same clock when the request is sent.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.live.wallet.WalletCenter
import com.bytedance.android.live.wallet.WalletExchange
import com.bytedance.android.live.wallet.data.model.wallet.WalletInfoExtra
import com.bytedance.android.live.wallet.model.RevenueExchange
import com.bytedance.android.live.wallet.model.WalletStruct
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletRechargeReminderBubbleConfig
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import webcast.data.RechargeRetentionPopupConfig

/**
 * 余额同步结果消费者
 * 用于处理通过网络请求获取到用户的最新的钻石数的请求回调结果。
 * 根据不同的调用上下文，进行不同的处理逻辑
 */
class BalanceSyncConsumer(
    val walletCenter: WalletCenter,
    val exchangeSource: PrimaryTokenSource,
    val eventType: ChargeEventType,
    val trigger: ExchangeEventType,
    val startTime: Long,
    val params: HashMap<String, Any>?,
    val previousBalance: Long
) : Consumer<BaseResponse<*, *>> {
    @Throws(Exception::class)
    override fun accept(response: BaseResponse<*, *>) {
        TraceLogger.begin("WalletCenter@6213.syncCommon\$1L")
        // The detail_raw_code entry holds the diamond count from the response, or -1 when the
        // response has no WalletStruct, and goes out with the status report below.
        val detailRawCodeParams: MutableMap<String, Any?> = HashMap<String, Any?>()
        val data: WalletStruct? = response.data as WalletStruct?
        if (data != null) {
            // This is read before updateWalletInfo so that the pre-sync value can be put back on
            // the revenue-exchange path below.
            val oldExchange = walletCenter.walletInfo.balanceExtra
            walletCenter.updateWalletInfo(data)
            WalletExchange.setExchangeAvailable(data.isExchangeAvailable())
            WalletExchange.setExchangeConfig(data.getExchangeConfig())
            val revenue: RevenueExchange? = walletCenter.walletInfo.revenue
            // The enable check uses the stored walletInfo.revenue, but the exchange is initialised
            // from the response's own data.revenue fields.
            if (revenue != null && revenue.getEnableExchange()) {
                walletCenter.walletInfo.balanceExtra = oldExchange // 保留同步前的余额扩展信息
                WalletExchange.initRevenueExchange(
                    exchangeSource,
                    eventType,
                    data.revenue.getCurrency(),
                    data.revenue.getRegion(),
                    data.revenue.getBalance()
                ) // 初始钻石兑换收益
            }
            detailRawCodeParams.put(
                "detail_raw_code",
                data.diamond
            )
        } else {
            detailRawCodeParams.put("detail_raw_code", -1)
        }
        // The extra is cast to WalletInfoExtra and replaces the stored one as a whole. A popup
        // config under recharge_cancel_retention_dialog is then handed to RechargeRetentionHelper.
        if ((response.extra != null)) {
            walletCenter.walletInfoExtra = response.extra!! as WalletInfoExtra
            if ((walletCenter.walletInfoExtra.getRechargeRetentionPopupConfig()
                    .containsKey(
                        "recharge_cancel_retention_dialog"
                    ))
            ) {
                val rechargeRetentionPopupConfig =
                    walletCenter.walletInfoExtra.getRechargeRetentionPopupConfig()
                        .get("recharge_cancel_retention_dialog")
                RechargeRetentionHelper.show(rechargeRetentionPopupConfig as RechargeRetentionPopupConfig?)
            }
        }
        // This is emitted after walletInfo is updated, so subscribers see the synced balance
        // before any trigger-specific work runs.
        walletCenter.balanceSubject.onNext(walletCenter.currentBalance())
        if ((trigger == ExchangeEventType.LIVE_ROOM_PRELOAD)) {
            val bubbleShowBalance: Long = walletCenter.currentBalance()
            val config = RoomSessionHolder.instance.getSession().mEnterRoomConfig
            if (config != null) {
                val pushListGlobal: MutableMap<String?, String?>? =
                    config.mRoomsData.rechargeReminderPushList
                // The reminder goes ahead when the map or the key is absent (null != false) or the
                // value parses as "true". Any other text parses as false and stops the bubble.
                if (pushListGlobal?.get("is_recharge_reminder")
                        ?.toBoolean() != false
                ) {
                    val pushListGlobal1: MutableMap<String?, String?>? =
                        config.mRoomsData.rechargeReminderPushList
                    if (pushListGlobal1 != null) {
                        var balanceThresholdValue: String? =
                            pushListGlobal1.get("reminder_bubble_coin_balance_threshold")
                        // The bubble is only considered when both
                        // reminder_bubble_coin_balance_threshold and coin_balance_log are present.
                        if (balanceThresholdValue != null) {
                            val lowBalanceThreshold: Long = CastLongProtector.parseLong(balanceThresholdValue)
                            val pushListGlobal2 =
                                config.mRoomsData.rechargeReminderPushList
                            if (pushListGlobal2 != null) {
                                balanceThresholdValue = pushListGlobal2.get("coin_balance_log")
                                if (balanceThresholdValue != null) {
                                    val highBalanceThreshold: Long = CastLongProtector.parseLong(balanceThresholdValue)
                                    // For example, a threshold of 100 and a balance of 80 post the
                                    // bubble, while a balance of 120 posts nothing.
                                    // highBalanceThreshold is only passed on and is not compared
                                    // here.
                                    if (bubbleShowBalance <= lowBalanceThreshold) {
                                        val pushListGlobal3 =
                                            config.mRoomsData.rechargeReminderPushList
                                        val isBubbleClick: Boolean =
                                            pushListGlobal3?.get("is_bubble_clickable")
                                                ?.toBoolean() ?: false
                                        // The configured delay is in seconds and is turned into
                                        // milliseconds, so 3 becomes 3000 ms.
                                        MainThreadHandler.postDelayed(
                                            RechargePushBubbleTrigger(
                                                isBubbleClick,
                                                lowBalanceThreshold,
                                                highBalanceThreshold,
                                                bubbleShowBalance
                                            ),
                                            LiveWalletRechargeReminderBubbleConfig.INSTANCE.value.bubbleShowDelaySec * 1000
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A successful sync is reported with code 0 and the uptime elapsed since startTime.
        DiamondStatusReporter.report(
            SystemClock.uptimeMillis() - startTime,
            0,
            detailRawCodeParams
        )
        when (trigger) {
            ExchangeEventType.LIVE_ROOM_PRELOAD -> {
                trackBalanceCacheStore(walletCenter.currentBalance(), SystemClock.uptimeMillis() - startTime, true)
            }
            ExchangeEventType.EXCHANGE_SUCCESS -> {
                run {
                    // params is changed in place, so the caller's map also ends up holding these
                    // keys.
                    if (params != null) {
                        // A previousBalance of 0 always counts as an update. For example, 500
                        // before and 500 now gives "0", and 0 before and 0 now gives "1".
                        val isUpdate = previousBalance == 0L || walletCenter.currentBalance() != previousBalance
                        params["is_update"] = if (isUpdate) "1" else "0"
                        params["request_succeeded"] = "1"
                        params["scenario"] = "sync_balance_after_exchange"
                        val balanceResponseInfo = LiveEventFactory.createEvent("livesdk_recharge_coins_balance_response")
                        balanceResponseInfo.putAllParams(params)
                        balanceResponseInfo.eventLogger()
                        ExchangeTracker.track(balanceResponseInfo)
                    }
                }
            }
            else -> {}
        }
        trackSyncDuration(SystemClock.uptimeMillis() - startTime, null, null)
        TraceLogger.end("WalletCenter@6213.syncCommon\$1L")
    }
}
