/*
 * Defines the Hungary consent box node, which reuses ConsentBoxStep and the PageStyleConfig
 * strategy and limits isPrivate to one narrow case where it returns null instead of false.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.configuration.filters.base.FilterAbilityModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class ConsentBoxHuNode(
    @JvmField val filterList: List<FilterAbilityModel>
) : AbstractFilterAbility<ComponentArgs>(filterList, JourneyNodeId.JOURNEY_CONSENT_BOX_PAGE_HU, "consent_box_page_hu") {
    override fun createStep(
        stepContext: JourneyContext,
        controller: NujFlowController
    ): FlowNode<ComponentArgs> {
        return ConsentBoxStep(stepContext, controller)
    }

    override fun getPageStrategy(): PageStrategy {
        return StrategyRegistry.getStrategy(PageStyleConfig::class.java)
    }

    override fun isPrivate(): Boolean? {
        // Checked first: with TPC consent disabled the result is false whatever the region or
        // user.
        if (!ComplianceServiceProvider.complianceService().isTpcConsentEnabled()) return false

        val storeRegion = pluggableSpi(IAccountService::class.java)?.getStoreRegionUpperCase()
        // Without account information the user counts as new
        val isNewUser = pluggableSpi(IAccountService::class.java)?.accountService()?.isNewUser ?: true

        // null only when all three hold; e.g. region "HU" with a missing or true isNewUser and EU
        // policy active gives null, while "HU" with an existing user, or any other region, gives
        // false.
        return if ("HU" == storeRegion && isNewUser && EuCountryPolicy.isEuPolicyActive()) null else false
    }

    override fun getFilters(): List<FilterAbilityModel> = filterList
}
