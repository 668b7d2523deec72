/*
 * Dispatches wallet and i18n callbacks by kind, and kinds outside 0 to 3 return null. Kinds 0 and
 * 1 store a loaded string map with a version code read from Keva and save both. Kind 2 reacts to
 * the recharge panel finishing its render by resizing the panel window and optionally sending a
 * timing event built from shared RechargeState2 fields, which it then clears. Kind 3 turns a JS
 * bridge refresh event into a bus post and a wallet-center dispatch.
 */
package Y

import X.ChargeEventType
import X.DisplayUtils3
import X.EventBus10
import X.ExchangeTracker
import X.I18nLoadState
import X.I18nVersionStore
import X.Js2NativeEvent
import X.LiveEventFactory
import X.LoadOptions2
import X.NetworkChecker9
import X.PrimaryTokenSource
import X.RechargeRefreshRequest
import X.RechargeState2
import X.RechargeTimeline
import X.TimeUtils5
import X.WalletConfig
import android.os.SystemClock
import com.bytedance.android.live.wallet.WalletCenter
import com.bytedance.android.live.wallet.view.recharge.RechargeDialog
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletPerformanceTrackingEnabledSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletRechargePanelHeightPercentageSetting
import com.bytedance.keva.Keva
import kotlin.jvm.functions.Function1

// Merged one-argument lambdas; kind selects the body
class WalletLambdaBundle(var target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> onI18nMapLoaded(p1)
            1 -> onI18nMapReady(p1)
            2 -> onRechargePanelRendered(p1)
            3 -> onDiamondRefresh(p1)
            else -> null
        }
    }

    // Stores the loaded i18n map and the saved version code, then saves both
    private fun onI18nMapLoaded(result: Any?): Any? {
        // The cast is unchecked, so a Map with the wrong key or value types passes here and fails
        // only when an entry is used.
        val state = target as I18nLoadState
        @Suppress("UNCHECKED_CAST")
        state.map = result as Map<String, String>
        // When no version code is stored under that key, the default passed to getString is used.
        state.versionCode = (I18nVersionStore.keva.value as Keva).getString("live_i18n_version_code_v1", "")
        // Saving comes after both assignments, so the saver receives the version code just read.
        state.saver.save(state.key, state.versionCode)
        return null
    }

    // Same as above, for the state held by a holder
    private fun onI18nMapReady(result: Any?): Any? {
        // The steps match kind 0, but the state is reached through the holder's target on every
        // access.
        val holder = target as I18nLoadHolder
        @Suppress("UNCHECKED_CAST")
        val map = result as Map<String, String>
        (holder.target as I18nLoadState).map = map
        (holder.target as I18nLoadState).versionCode = (I18nVersionStore.keva.value as Keva).getString("live_i18n_version_code_v1", "")
        (holder.target as I18nLoadState).saver.save((holder.target as I18nLoadState).key, (holder.target as I18nLoadState).versionCode)
        return null
    }

    // Resizes the recharge panel when needed and logs its render metrics
    private fun onRechargePanelRendered(loadState: Any?): Any {
        val dialog = target as RechargeDialog
        @Suppress("UNCHECKED_CAST")
        val payload = loadState as Pair<Boolean, RechargeTimeline?>
        if (payload.first) {
            dialog.presenter.bindHeader()
            dialog.presenter.bindBody()
            dialog.presenter.bindFooter()
            val pendingHeight = dialog.panelHeight
            // The window is resized only when the cached height differs from the pending panel
            // height. A missing window or attributes returns early, which also skips the tracking
            // block below.
            if (dialog.cachedPanelHeight != pendingHeight) {
                val w = dialog.dialog?.window ?: return Unit
                val lp = w.attributes ?: return Unit
                // Worked example: screen height 2000 with a setting of 70 gives 1400, and minus a
                // panelHeight of 200 that yields 1200.
                lp.height = (DisplayUtils3.getScreenHeight().toFloat() * LiveWalletRechargePanelHeightPercentageSetting.getValue() / 100f).toInt() - pendingHeight
                // The modified attributes are assigned back so that the window applies the new
                // height.
                dialog.dialog?.window?.attributes = lp
            }
        }
        if (LiveWalletPerformanceTrackingEnabledSetting.getValue()) {
            // pollCount is overwritten with the current time here and then serves as the end point
            // for tti and the list rendering duration.
            RechargeState2.pollCount = TimeUtils5.now()
            val timeline = payload.second
            val event = LiveEventFactory.createEvent("livesdk_wallet_recharge_panel_render_complete")
            event.putValue(RechargeState2.productId, "request_page")
            event.putValue(NetworkChecker9.getPayMethod(), "pay_method")
            event.putValue(ExchangeTracker.isFirstRecharge(), "is_first_recharge")
            event.putValue(ExchangeTracker.getStrategyTaskType(), "strategy_task_type")
            event.putValue(RechargeState2.orderId, "charge_reason")
            event.putValue(RechargeState2.getStatus(), "status")
            event.putValue(RechargeState2.resultCode, "error_code")
            event.putValue(RechargeState2.payChannel, "error_detail")
            event.putValue(RechargeState2.traceId, "error_message")
            event.putValue(if (RechargeState2.latency != 0L) "success" else "failed", "recharge_package_status")
            event.putValue(if (RechargeState2.isVerified) 1 else 0, "is_cache_package")
            event.putValue(RechargeState2.errorMessage, "recharge_package_error_code")
            event.putValue(WalletConfig.currentOrderId, "channel_api_version")
            event.putValue(WalletConfig.sdkVersion, "channel_sdk_version")
            event.putValue(RechargeState2.statusText, "invalid_product_ids")
            // Worked example: startTime 1000, firstSeenTime 1300 and now 1800 give ttfr 300 and
            // tti 800.
            event.putValue(RechargeState2.firstSeenTime - RechargeState2.startTime, "ttfr")
            event.putValue(RechargeState2.pollCount - RechargeState2.startTime, "tti")
            // The list rendering duration is added only for a "success" status, and it is measured
            // from retryCount rather than from startTime.
            if (RechargeState2.getStatus() == "success") {
                event.putValue(RechargeState2.pollCount - RechargeState2.retryCount, "list_rendering_duration")
            }
            if (timeline != null) {
                event.putValue(timeline.currentState, "state")
                event.putMapEntries(timeline.stateDurations)
            }
            event.send()
            ExchangeTracker.track(event)
            // The timing fields are cleared only after the event is sent, and only when tracking
            // is enabled; otherwise they keep their values.
            RechargeState2.startTime = 0L
            RechargeState2.retryCount = 0L
            RechargeState2.pollCount = 0L
            RechargeState2.firstSeenTime = 0L
        }
        return Unit
    }

    // Diamond balance refresh
    private fun onDiamondRefresh(event: Any?): Any? {
        val walletCenter = target as WalletCenter
        val refreshEvent = event as Js2NativeEvent
        // The start time and the previous balance are taken before posting or dispatching, so the
        // request carries the balance from before this refresh.
        val startTime = SystemClock.uptimeMillis()
        val previousBalance = walletCenter.balanceInfo.diamond.toInt()
        val payload = refreshEvent.payload
        // A null payload yields scenario "recharge" and amount 0. With a payload, a missing
        // scenario string falls through to "recharge_v2" below.
        val scenario = if (payload == null) "recharge" else payload.getString("scenario")
        val rawAmount = refreshEvent.payload?.getInt("diamonds") ?: 0
        val eventType = if (scenario == "exchange") "exchange_v2" else "recharge_v2"
        // The bus post happens before the wallet event, and its exchange flag is true only when
        // the scenario is exactly "exchange".
        EventBus10.getDefault().post(LoadOptions2(rawAmount, scenario == "exchange", false, false))
        walletCenter.dispatchWalletEvent(PrimaryTokenSource.LIVE_DETAIL, ChargeEventType.DIAMOND_REFRESH, RechargeRefreshRequest(rawAmount, previousBalance, startTime, eventType))
        return null
    }
}
