/*
 * Waits ten seconds inside a trace span, then opens the first-recharge exchange retention popup
 * through the hybrid container service. It does so only if the panel is still unreleased and has
 * an activity, the legacy storage value and feature flag are both unset, the exchange parameters
 * validate, and the schema setting and resolved URL are present. The popup gets a callback
 * carrying the input and exchange parameters, a serialized exchange string, the room session, the
 * context and a panel-dismiss action. Each path that does not throw reaches the closing trace
 * call.
 */
package app.ui

import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.browser.IHybridLegacyStorageService
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.recharge.panels.CampaignRechargePanel
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveFirstRechargeExchangeRetentionPopupSchema
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector

/**
 * 充值面板 onViewCreated 中启动的延迟任务：等待 10 秒后，
 * 若面板未释放、挽留弹窗未显示过且兑换参数有效，则打开首充兑换挽留弹窗。
 */
class RetentionPopupContinuation(private val panel: CampaignRechargePanel) {

    suspend fun run() {
        TraceLogger.begin("CampaignRechargePanel@da20.onViewCreated$1")
        // Suspends the coroutine, so the panel may be released while waiting; that is why
        // isReleased is checked only afterwards.
        DelayHelper.delay(10000L)
        if (panel.isReleased) {
            // 已释放，直接结束
        } else {
            val ctx = panel.activity
            if (ctx != null) {
                // Only the exact string "1" counts as already shown; any other stored value,
                // including none, lets the popup proceed.
                val legacyShown = ServiceLocator.service(IHybridLegacyStorageService::class.java)
                    .getLegacyValue(ctx, "LIVE_FIRST_HAD_SHOW_RETENTION_DIALOG") == "1"
                val featureFlagHit = FeatureFlags.FEATURED_141.value() == true
                if (!featureFlagHit && !legacyShown) {
                    if (WalletRechargeUtils.isValidExchange(panel.inputParams?.exchangeParams)) {
                        val inputParams = panel.inputParams
                        // Handed to the callback so the popup flow can dismiss this panel.
                        val onRetentionAction = { panel.dismiss() }
                        val schemaVal = LiveFirstRechargeExchangeRetentionPopupSchema.value
                        // An empty schema setting turns the popup off.
                        if (schemaVal.isNotEmpty() && inputParams != null) {
                            val exchangeParams = inputParams.exchangeParams
                            if (exchangeParams != null) {
                                val roomSession = DataChannelGlobal
                                    .cutSameHelper
                                    .get(RoomSessionInfo::class.java) as RoomSession?
                                val exchangeParam = WalletRechargeUtils.toParamString(1L, exchangeParams)
                                // A schema that resolves to no URL skips the popup silently.
                                val url = SchemaHelper.resolveUrl(UriProtector.parse(schemaVal))
                                if (url != null) {
                                    ServiceLocator.service(IHybridContainerService::class.java)
                                        .openSchema(
                                            ctx, url,
                                            RetentionPopupCallback(inputParams, exchangeParams, exchangeParam, roomSession, ctx, onRetentionAction),
                                        )
                                }
                            }
                        }
                    }
                }
            }
        }
        TraceLogger.end("CampaignRechargePanel@da20.onViewCreated$1")
    }
}
