/*
 * Defines the age gate journey node. It builds an AgeGateController as its step and takes its page
 * strategy from StrategyRegistry. In isPrivate it runs its checks in a fixed order. It returns
 * false, logged under the "PNUJ" tag as "Not show", at the first check that excludes the page, and
 * null when none does.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.configuration.filters.base.FilterAbilityModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class AgeGateNode(
    @JvmField val journey: JourneyContext,
    @JvmField val filterList: List<FilterAbilityModel>
) : AbstractFilterAbility<AgeGateStepData>(filterList, JourneyNodeId.JOURNEY_AGE_GATE_ID, "age_gate") {

    override fun createStep(
        stepContext: JourneyContext,
        controller: NujFlowController
    ): FlowNode<AgeGateStepData> {
        return AgeGateController(stepContext, controller)
    }

    override fun getPageStrategy(): PageStrategy {
        return StrategyRegistry.getStrategy(AgeGateStrategy::class.java)
    }

    /**
     * Returns only the login status rule, whatever filterList was passed to the constructor;
     * getFilters returns that list instead.
     */
    override fun getFilterList() = listOf(FilterAbilityRules.loginStatus)

    override fun getFilters(): List<FilterAbilityModel> = filterList

    override fun isPrivate(): Boolean? {
        val accountService = pluggableSpi(IAccountService::class.java)
        // The store region is only logged here; no check below reads it.
        val regionCode = accountService?.getStoreRegionUpperCase()
        Logger.log("PNUJ", "PNUJ check agegate need show, store_region:$regionCode")

        if (KidModeRuleFiltered.skipByStore) {
            Logger.log("PNUJ", "PNUJ Not show, b: skip by store check)")
            return false
        }

        if (accountService?.accountService()?.isLogin() == true) {
            Logger.log("PNUJ", "PNUJ Not show, b: isLogin")
            return false
        }

        // Preloading is requested once the store and login checks pass, so it runs even when the
        // step data or duplicate checks below then return false.
        val preloadListener = journey.getComponent(AgeGatePreloadListener::class.java)
        preloadListener?.preloadAgeGate()

        val stepData = NujCenter.getContext()?.getStepData(JourneyNodeId.JOURNEY_AGE_GATE_ID)
        // A missing context, missing step data or data of another type leaves this null, and the
        // next check then returns false.
        val ageGateStepData = stepData as? AgeGateStepData

        if (ageGateStepData?.shouldTryAgeGate != true) {
            Logger.log("PNUJ", "PNUJ Not show, b: shouldTryAgeGate!=true")
            return false
        }

        if (PreventDuplicateAgeGateHelper.ageGateNotShowAgain("PNUJ")) {
            // Before returning false, the current duplicate-prevention key is handed to
            // AfterDialogMessageReplier.tryShowNUJ.
            AfterDialogMessageReplier.tryShowNUJ(PreventDuplicateAgeGateHelper.getCurrentKey())
            Logger.log("PNUJ", "PNUJ Not show, b: PreventDuplicateAgeGateHelper ageGateNotShowAgain")
            return false
        }

        return null
    }
}
