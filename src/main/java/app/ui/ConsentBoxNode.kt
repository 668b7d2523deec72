/*
 * Defines the general consent box node, sharing ConsentBoxStep and PageStyleConfig with the
 * Hungary variant but applying its own region rules in isPrivate, which returns false to exclude
 * the page and null otherwise.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.configuration.filters.base.FilterAbilityModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class ConsentBoxNode(
    @JvmField val filterList: List<FilterAbilityModel>
) : AbstractFilterAbility<ComponentArgs>(filterList, JourneyNodeId.JOURNEY_CONSENT_BOX_PAGE, "consent_box_page") {

    override fun createStep(stepContext: JourneyContext, controller: NujFlowController) = ConsentBoxStep(stepContext, controller)

    override fun getFilters(): List<FilterAbilityModel> = filterList

    override fun getPageStrategy() = StrategyRegistry.getStrategy(PageStyleConfig::class.java)

    override fun isPrivate(): Boolean? {
        val storeRegion = ServiceManager.get().getService(IAccountService::class.java).storeRegionUpperCase
        // KR is excluded before the consent setting is even read.
        if ("KR" == storeRegion) return false
        if (!ComplianceServiceProvider.complianceService().isTpcConsentEnabled()) return false
        // The five listed regions also need the EU policy active; e.g. "FR" with it inactive gives
        // false, while "US" with consent enabled reaches null.
        if (storeRegion in listOf("DE", "FR", "IT", "AT", "HU") && !EuCountryPolicy.isEuPolicyActive()) return false
        return null
    }
}
