package app.ui

/**
 * Computes the bonus coin count for the first recharge gift; 0 when the
 * revenue strategy service or the diamond info is missing.
 */
class FirstRechargeBonusCoinLambda {
    suspend fun run(): Int {
        TraceLogger.begin("FirstRechargeGiftHelper@3b58.onSendLocalCurrencyGiftSuccess\$1\$bonusCoinCount\$1")
        val revenueService = MonitorHolder3.revenueStrategy()
        if (revenueService == null) {
            TraceLogger.end("FirstRechargeGiftHelper@3b58.onSendLocalCurrencyGiftSuccess\$1\$bonusCoinCount\$1")
            return 0
        }
        revenueService.release()
        // dismissCount is read here, so this must run before the caller resets it to 0. A null
        // price or missing givingCount yields 0.
        val bonusCoinCount = RechargeTaskManager.getFormattedPrice(PromotionGlobalState.dismissCount)
            ?.givingCount ?: 0
        TraceLogger.end("FirstRechargeGiftHelper@3b58.onSendLocalCurrencyGiftSuccess\$1\$bonusCoinCount\$1")
        return bonusCoinCount
    }
}
