/*
 * Returns the largest giving count among the fetched recharge entries, minus the active
 * first-recharge giving count, never below zero.
 */
package app.ui

object MaxRechargeBonusCount {
    @JvmStatic
    suspend fun get(): Int {
        TraceSection.begin("IncentivePreRewardUtilsKt@772.getMaxRechargeMaxBonusCnt\$2")
        var maxGivingCount = 0
        // If the fetch returns null, the loop is skipped and the maximum stays zero.
        RechargeListFetcher.fetch(RechargeRequestScene.USE, null, null)?.getDiamondsFiltered(null, false)?.forEach {
            maxGivingCount = Math.max(maxGivingCount, it.givingCount)
        }
        val firstRechargeGivingVal = FirstRechargeConfig.getActiveGivingCount()
        // For example, a maximum of 50 and a first-recharge count of 20 give 30, while a
        // first-recharge count of 60 gives 0.
        val res = Math.max(maxGivingCount -  firstRechargeGivingVal, 0)
        TraceSection.end("IncentivePreRewardUtilsKt@772.getMaxRechargeMaxBonusCnt\$2")
        return res
    }
}
