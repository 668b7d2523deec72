/*
 * Starts a first-recharge coin exchange for the chosen item by filling an ExchangeParams from the
 * panel's exchange params and global first-recharge state, then passing it to
 * WalletRechargeUtils.startExchange. The outcome reaches the view model through onExchangeResult.
 * If the input params or their exchange params are missing, the call returns early without
 * starting an exchange or reporting any result.
 */
package app.ui

import com.bytedance.android.live.wallet.model.ExchangeParams
import com.bytedance.android.livesdk.firstrecharge.RechargePanelInputParams
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.recharge.RechargeBtnViewModel
import java.util.HashMap

internal fun submitExchange(item: ExchangeItem, inputParams: RechargePanelInputParams?, model: RechargeBtnViewModel) {
    TraceLogger.begin("RechargeBtnViewModel@27e9.exchange${'$'}2")
    // Forwards the exchange outcome to the view model; it is created before the checks but only
    // handed off at the end.
    val callback: (Boolean) -> Unit = { success -> model.onExchangeResult(success) }
    if (inputParams == null) {
        TraceLogger.end("RechargeBtnViewModel@27e9.exchange${'$'}2")
        return
    }
    val exchangeParams = inputParams.exchangeParams
    if (exchangeParams == null) {
        TraceLogger.end("RechargeBtnViewModel@27e9.exchange${'$'}2")
        return
    }
    val coins = item.coins
    val exparams = ExchangeParams()
    exparams.diamondId = exchangeParams.basePackageId?.toInt() ?: 0
    exparams.way = exchangeParams.way ?: 0
    // source is 9 only when gift_enter_from is balance_page, otherwise 19; subSource below decides
    // with isBalancePage instead, giving 905 or 114.
    exparams.source = if (inputParams.giftEnterFrom == "balance_page") 9 else 19
    exparams.coinsCount = coins
    // localAmount is the base package price times the coin count, for example 5 and 100 coins give
    // 500; a null price gives 0.
    exparams.localAmount = (inputParams.exchangeParams?.basePackagePrice ?: 0L) * coins
    exparams.currency = exchangeParams.currencyCode ?: ""
    exparams.amount = WalletRechargeUtils.formatLocalPrice(coins, exchangeParams)
    exparams.symbol = exchangeParams.symbol ?: ""
    exparams.currencyDot = exchangeParams.realDot ?: 0L
    exparams.penaltyWarningSkip = ""
    exparams.subSource = if (WalletRechargeUtils.isBalancePage(inputParams)) 905 else 114
    exparams.exchangeLevel = ""
    exparams.isFirstRecharge = FirstRechargeManager.isFirstCharge()
    exparams.campaignType = RechargeTaskManager.getTaskType()
    val map = HashMap<String, String>()
    map["first_recharge_exchange_source"] = "special_page"
    map["first_recharge_exchange_entrance_page"] = "package"
    // The bonus type depends only on whether the first-recharge reward amount is above 0.
    map["first_recharge_bonus_type"] = if (FirstRechargeManager.getRewardAmount() > 0) "has_gift" else "not_has_gift"
    map["can_exchange"] = "1"
    map["if_has_exchange_option"] = "1"
    map["exchange_coins"] = coins.toString()
    map["exchange_level"] = "system_combo"
    map["exchange_panel"] = "package_page"
    TplLogHolder.flushSync()
    map["gift_id"] = RechargeTaskManager.getRewardId().toString()
    map["strategy_task_type"] = RechargeTaskManager.getTaskType().toString()
    // The same isBalancePage check picks between the wallet and room package scenarios.
    map["exchange_scenario"] = if (WalletRechargeUtils.isBalancePage(inputParams)) "wallet_first_recharge_package" else "room_first_recharge_package"
    map["gift_enter_from"] = inputParams.giftEnterFrom
    exparams.eventParams = map
    WalletRechargeUtils.startExchange(exparams, callback)
    TraceLogger.end("RechargeBtnViewModel@27e9.exchange${'$'}2")
}
