/*
 * Defines the one-tap login node, which builds a OneTapLoginStep and uses isPrivate to trigger
 * syncAppDiff on the app-diff service when that service is available.
 */
package app.ui

import com.ss.android.ugc.aweme.configuration.filters.base.FilterAbilityModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.INewUserJourneyAppDiffService

class OneTapLoginNode(
    @JvmField val filterList: List<FilterAbilityModel>
) : AbstractFilterAbility<ComponentArgs>(filterList, JourneyNodeId.JOURNEY_M2_ONE_TAP_LOGIN_ID, "m2_one_tap_login") {

    override fun createStep(
        stepContext: JourneyContext,
        controller: NujFlowController
    ): FlowNode<ComponentArgs> {
        return OneTapLoginStep(stepContext, controller)
    }

    override fun getFilters(): List<FilterAbilityModel> = filterList

    override fun isPrivate(): Boolean? {
        val oneTapLoginService = pluggableSpi(INewUserJourneyAppDiffService::class.java)
        oneTapLoginService?.syncAppDiff()
        // Always false, whether or not the service was found and synced.
        return false
    }
}
