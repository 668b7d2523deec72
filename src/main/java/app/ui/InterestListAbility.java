package app.ui;

import com.ss.android.ugc.aweme.configuration.filters.base.FilterAbilityModel;

import java.util.List;

/**
 * Ability that wraps {@link InterestSelectionComponent} using the
 * {@link AbstractFilterAbility} pattern.
 *
 * <p>Registered under the id {@code "interest_list"}.
 *
 * @see InterestSelectionComponent
 * @see InterestSelectStrategy
 */
public final class InterestListAbility extends AbstractFilterAbility<InterestStepData> {

    public final List<FilterAbilityModel> filters;

    /**
     * Delegates to the parent constructor with the interest-list component type.
     *
     * @param list the NUJ filter list
     */
    public InterestListAbility(List<FilterAbilityModel> list) {
        // The id string must match the "interest_list" case in AbilityFactory. The filter list is
        // stored both here and in the superclass.
        super(list, FragmentType.JOURNEY_INTERESTS_ID, "interest_list");
        this.filters = list;
    }

    /**
     * Returns the {@link InterestSelectStrategy} for this page.
     *
     * @return the strategy instance for this page
     */
    @Override
    public final PageStrategy getPageStrategy() {
        PageStrategyManager.INSTANCE.getClass();
        // The strategy is looked up by class in PageStrategyManager on every call.
        return PageStrategyManager.getStrategy(InterestSelectStrategy.class);
    }

    /**
     * Returns the filters configured for this node.
     *
     * @return the configured filter list
     */
    @Override
    public final List<FilterAbilityModel> getFilters() {
        return this.filters;
    }

    /**
     * Returns the built-in filters of this step.
     *
     * @return list containing {@code interestsNotSet} and {@code interestsEmpty}
     */
    @Override
    public final List<FilterAbilityModel> getFilterList() {
        // These built-in filters are fixed in code, independent of the configured list from
        // getFilters(). A new list is created per call.
        return ListBuilders.listOf(FilterAbilityRules.interestsNotSet,
                FilterAbilityRules.interestsEmpty);
    }

    /**
     * @return {@code null}
     */
    @Override
    public final Boolean isPrivate() {
        // Returns null rather than a Boolean value, the same as the base default.
        return null;
    }

    /**
     * Creates the interest-selection UI step.
     *
     * @param journeyContext    journey context carrying user and flow state
     * @param nujFlowController the NUJ flow controller
     * @return a new {@link InterestSelectionComponent} instance
     */
    @Override
    public final FlowNode<InterestStepData> createStep(
            JourneyContext journeyContext,
            NujFlowController nujFlowController) {
        return new InterestSelectionComponent(journeyContext,nujFlowController);
    }
}
