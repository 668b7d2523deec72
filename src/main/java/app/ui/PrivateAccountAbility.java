package app.ui;

import com.ss.android.ugc.aweme.configuration.filters.base.FilterAbilityModel;

import java.util.List;

/**
 * Ability that wraps {@link PrivateAccountTipsStep}.
 *
 * <p>Registered under the id {@code "private_account"}.
 *
 * @see PrivateAccountTipsStep
 * @see PrivateAccountStrategy
 */
public final class PrivateAccountAbility extends AbstractFilterAbility<ComponentArgs> {

    public final List<FilterAbilityModel> filters;

    /**
     * Delegates to the parent constructor with the private-account component type.
     *
     * @param list the NUJ filter list
     */
    public PrivateAccountAbility(List<FilterAbilityModel> list) {
        // The id string must match the "private_account" case in AbilityFactory.
        super(list, FragmentType.JOURNEY_PRIVATE_ACCOUNT_TIPS_ID, "private_account");
        this.filters = list;
    }

    /**
     * Returns the {@link PrivateAccountStrategy} for this page.
     *
     * @return the strategy instance for this page
     */
    @Override
    public final PageStrategy getPageStrategy() {
        PageStrategyManager.INSTANCE.getClass();
        // The strategy is looked up by class on each call and is not stored on the ability.
        return PageStrategyManager.getStrategy(PrivateAccountStrategy.class);
    }

    @Override
    public final Boolean isPrivate() {
        // Returns null rather than a Boolean value, the same as the base default.
        return null;
    }

    @Override
    public final List<FilterAbilityModel> getFilters() {
        return this.filters;
    }

    @Override
    public final FlowNode<ComponentArgs> createStep(JourneyContext journeyContext,
                                  NujFlowController nujFlowController) {
        // A new tips step is created for each call.
        return new PrivateAccountTipsStep(journeyContext,nujFlowController);
    }
}
