/*
 * Models one room gift exchange attempt: it keeps the exchange id and params plus mutable state
 * (coin shortfall, exchange state, billing and auto-exchange flags) that the ExchangeBase
 * overrides expose and set. startExchange() computes the shortfall from params.coinNum minus the
 * coin balance, checks the wallet's revenue data, records CHECK_BALANCE_AMOUNT or
 * EXCHANGE_FAILURE, and shows the exchange dialog. fillRequest() adds the tracking map and common
 * params to a URL builder; because that map reads shortCoinNum, it reports 0 unless
 * startExchange() has run first. The region and auto-exchange support flags are read once, at
 * construction.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.WalletExchange
import com.bytedance.android.livesdk.livesetting.gift.LiveExchangeConfirmThreshold
import com.bytedance.mt.protector.impl.collections.ListProtector

open class RoomGiftExchangeTask(
    @JvmField val exchangeId: String,
    @JvmField val context: Context?,
    @JvmField val params: LiveExchangeParam
) : ExchangeBase() {

    /**
     * Shortfall in coins; it stays 0 until startExchange() sets it and can be negative when the
     * balance exceeds coinNum.
     */
    @JvmField var shortCoinNum = 0L
    @JvmField var autoExchangeEnabled: Boolean? = null
    @JvmField var requireBillingAddress: Boolean? = null

    @JvmField var exchangeState = ExchangeState.START_GIFT_EXCHANGE
    @JvmField val ways = listOf(1, 2)
    @JvmField val exchangeMode = "exchange"
    @JvmField val isAutoExchangeRegion = WalletExchange.isAutoExchangeRegion()
    @JvmField val isAutoExchangeSupport =
        WalletCenterHolder.WALLET_CENTER.exchangeConfig.autoExchangeSupported

    final override fun getExchangeId(): String {
        return this.exchangeId
    }

    final override fun getContext(): Context? {
        return this.context
    }

    final override fun getExchangeState(): ExchangeState {
        return this.exchangeState
    }

    final override fun getWays(): List<Int> {
        return this.ways
    }

    final override fun getShortCoinNum(): Long {
        return this.shortCoinNum
    }

    final override fun getParams(): LiveExchangeParam {
        return this.params
    }

    override fun getExchangeMode(): String {
        return this.exchangeMode
    }

    final override fun getRequireBillingAddress(): Boolean? {
        return this.requireBillingAddress
    }

    final override fun getAutoExchangeEnabled(): Boolean? {
        return this.autoExchangeEnabled
    }

    /**
     * All three must hold and are checked in order, so the wallet service is only queried after
     * the threshold and region pass; for example, with a threshold of 100, a shortfall of 80
     * passes the first check and 150 fails it.
     */
    final override fun canExchange(): Boolean {
        return shortCoinNum <= LiveExchangeConfirmThreshold.getValue()
                && isAutoExchangeRegion
                && (ServiceLocator.get(IWalletService::class.java).walletExchange() as WalletExchange)
                    .canSkipGiftExchangeConfirm()
    }

    final override fun isAutoExchangeSupported(): Boolean {
        return this.isAutoExchangeSupport
    }

    final override fun isInAutoExchangeRegion(): Boolean {
        return this.isAutoExchangeRegion
    }

    /**
     * Builds a fresh map on each call and reads the wallet struct again for each key, so values
     * reflect the wallet at call time.
     */
    open fun buildTrackingMap(): Map<String, String> {
        val track = mutableMapOf<String, String>()
        val walletCenter = ServiceLocator.get(IWalletService::class.java).walletCenter()
        track["source"] = "11"
        track["biz_exchange_id"] = getExchangeId()
        // The listed sources are passed through unchanged; every other giftSource value is
        // reported as "gift".
        track["biz_source"] =
            when (params.giftSource) {
                "redpacket_new", "portal" -> params.giftSource
                "star_comment" -> params.giftSource
                else -> "gift"
            }
        // Reports the first entry of ways, which is 1 here.
        track["way"] = ListProtector.get(ways, 0).toString()
        track["exchange_mode"] = getExchangeMode()
        // A null revenue or flag becomes the string "null" through Kotlin's nullable toString.
        track["has_short_video_gift"] = walletCenter.getWalletStruct().revenue?.isRevenue.toString()
        track["is_periodic_payout"] = walletCenter.getWalletStruct()?.isPeriodicPayout.toString()
        track["sub_source"] = if (isAutoExchangeRegion) "112" else "111"
        track["require_billing_address"] = getRequireBillingAddress().toString()
        track["is_in_auto_exchange_region"] = isAutoExchangeRegion.toString()
        track["show_auto_exchange"] =
            ((FeatureFlags.ANDROID_LIVE_ROOM_GIFT_EXCHANGE_SHOW_COUNT.value() as Number).toInt() > 1).toString()
        track["short_coin_num"] = getShortCoinNum().toString()
        track["coin_balance"] = walletCenter.getCoinBalance().toString()
        track["short_coin_currency_value"] = (ServiceLocator.get(IWalletService::class.java)
            .walletExchange() as WalletExchange).getCoinCurrencyValue(shortCoinNum, false)
        track["exchange_cancel_count"] =
            FeatureFlags.ANDROID_LIVE_ROOM_GIFT_EXCHANGE_CANCEL_COUNT.value().toString()
        // A missing balanceExtra or basePackage reports 0 instead of null.
        track["diamond_id"] =
            (walletCenter.getWalletStruct().balanceExtra?.basePackage?.id ?: 0L).toString()
        track["currency_code"] =
            walletCenter.getWalletStruct().revenue?.currency.orEmpty()
        track["currency_dot"] =
            (walletCenter.getWalletStruct().balanceExtra?.basePackage?.realDot ?: 0).toString()
        track["gift_source"] = params.giftSource
        // Shortfall times the base package price; for example 30 coins at price 2 gives "60", and
        // a missing price gives "0".
        track["local_amount"] =
            (shortCoinNum * (walletCenter.getWalletStruct().balanceExtra?.basePackage?.price ?: 0L)).toString()
        RevenueServiceHub.instance.getFirstRechargeService()
        track["is_first_recharge"] =
            if (FirstRechargeManager.isFirstCharge()) "1" else "0"
        track["show_exchange_tooltip"] =
            walletCenter.getWalletStruct().revenue?.showExchangeTooltip.toString()
        track["show_exchange_amount_adjusted_text"] =
            walletCenter.getWalletStruct().revenue?.showExchangeAmountAdjustedText.toString()
        track["exchange_type"] = "anchor_income"
        track["exchange_scenario"] =
            (if (isAutoExchangeRegion) "room_gift_manual_send_directly" else "room_gift_manual_non_send_directly")
        track["gift_enter_from"] = params.giftSource
        track["charge_reason"] = params.chargeReason
        track["request_page"] = "live_detail"
        track["live_scene"] = ServiceLocator.get(IInteractService::class.java).getLiveScene()
        return track
    }

    final override fun startExchange(isSilent: Boolean): Boolean {
        val balanceStruct = ServiceLocator.get(IWalletService::class.java)
            .walletCenter().getWalletStruct()
        val revenueExchange = balanceStruct.revenue
        // Assigned before the eligibility check, so the shortfall is kept and tracked even when
        // the exchange fails.
        shortCoinNum = params.coinNum - ServiceLocator.get(IWalletService::class.java)
            .walletCenter().getCoinBalance()
        // The exchange goes ahead only with enabled revenue, a positive revenue balance, a base
        // package, a shortfall no larger than balanceExtra.coins, and either an allowed exchange
        // mode or canExchange().
        if (revenueExchange != null && revenueExchange.enableExchange
            && revenueExchange.balance > 0
            && balanceStruct.balanceExtra != null
            && balanceStruct.balanceExtra.basePackage != null
            && shortCoinNum <= (balanceStruct.balanceExtra.coins)
            && (ExchangeRules.isExchangeModeAllowed(getExchangeMode()) || canExchange())
        ) {
            exchangeState = ExchangeState.CHECK_BALANCE_AMOUNT
            // With a null context, or when isSilent is true, neither tracking nor the dialog
            // happens, yet the method still returns true.
            context?.let {
                if (!isSilent) {
                    // canExchange() is evaluated once so the tracking params and the tracked flag
                    // agree; tracking is skipped when rewardAmount is 0.
                    if (params.rewardAmount != 0L) {
                        val allowed = canExchange()
                        AnchorIncomeTracker.track(
                            "anchor_income",
                            ExchangeTrackingParamsBuilder.build(
                                params.giftSource,
                                null,
                                allowed,
                                isAutoExchangeRegion
                            ),
                            params.chargeReason,
                            allowed
                        )
                    }
                    showExchangeDialog(it)
                }
            }
            return true
        }
        // Unlike the success path, the failure dialog is shown regardless of isSilent, and with
        // the context even when it is null.
        exchangeState = ExchangeState.EXCHANGE_FAILURE
        showExchangeDialog(context)
        return false
    }

    final override fun setExchangeState(state: ExchangeState) {
        exchangeState = state
    }

    final override fun setRequireBillingAddress(requireBillingAddress: Boolean?) {
        this.requireBillingAddress = requireBillingAddress
    }

    final override fun setAutoExchangeEnabled(autoExchangeEnabled: Boolean?) {
        this.autoExchangeEnabled = autoExchangeEnabled
    }

    final override fun fillRequest(context: Context, builder: UrlBuilder): UrlBuilder {
        // Tracking params are added before the common params.
        buildTrackingMap().forEach { builder.addParam(it.key, it.value) }
        ExchangeParamsBuilder.addCommonParams(builder, context)
        return builder
    }
}
