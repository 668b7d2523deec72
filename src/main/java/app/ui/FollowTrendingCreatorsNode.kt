/*
 * Defines the follow trending creators node. Its isPrivate returns a plain true or false, never
 * null, based on the trending creators data currently held by TrendingCreatorsHelper and the login
 * state.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.configuration.filters.base.FilterAbilityModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class FollowTrendingCreatorsNode(
    @JvmField val filterList: List<FilterAbilityModel>
) : AbstractFilterAbility<ComponentArgs>(
    filterList,
    JourneyNodeId.JOURNEY_FOLLOW_TRENDING_CREATORS,
    "follow_trending_creators"
) {
    override fun createStep(
        stepContext: JourneyContext,
        controller: NujFlowController
    ): FlowNode<ComponentArgs> {
        return FollowCreatorsStep(stepContext, controller)
    }

    override fun getPageStrategy(): PageStrategy {
        return StrategyRegistry.getStrategy(FollowTrendingCreatorsStrategy::class.java)
    }

    override fun isPrivate(): Boolean? {
        // Reads the current value once; if the source has not emitted yet this is null and the
        // result is false.
        val event = LiveDataExt.asLiveData(TrendingCreatorsHelper.trendingCreatorsSource).value
        val account = pluggableSpi(IAccountService::class.java)
        val loggedIn = account?.accountService()?.isLogin() == true

        // True only for a logged-in user whose page struct yields a non-null interest map and a
        // non-empty interest list. The && chain stops at the first failed condition, so the helper
        // builders run only when the struct exists.
        val hasData = loggedIn && event != null && event.pageStruct.let { struct ->
            struct != null &&
                    TrendingCreatorsHelper.buildInterestMap(struct) != null &&
                    TrendingCreatorsHelper.buildInterestList(struct).isNotEmpty()
        }

        return hasData
    }

    override fun getFilters(): List<FilterAbilityModel> = filterList
}
