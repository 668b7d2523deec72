/*
 * Ability registered as push_popup_background for JOURNEY_PUSH_PERMISSION_BACKGROUND. It uses
 * PushBackgroundStrategy as its page strategy and builds a PushPermissionBackgroundComponent as
 * its step.
 */
package app.ui;

import com.ss.android.ugc.aweme.configuration.filters.base.FilterAbilityModel;

import java.util.List;

public final class PushPopupBackgroundAbility extends AbstractFilterAbility<ComponentArgs> {
    /**
     * Holds the same list reference passed to the superclass, so both getFilters implementations
     * return one shared object.
     */
    public final List<FilterAbilityModel> filters;

    public PushPopupBackgroundAbility(List<FilterAbilityModel> filters) {
        super(filters, FragmentType.JOURNEY_PUSH_PERMISSION_BACKGROUND, "push_popup_background");
        this.filters = filters;
    }

    @Override
    public final PageStrategy getPageStrategy() {
        PageStrategyManager.INSTANCE.getClass();
        return PageStrategyManager.getStrategy(PushBackgroundStrategy.class);
    }

    @Override
    public final List<FilterAbilityModel> getFilters() {
        return this.filters;
    }

    @Override
    public final FlowNode<ComponentArgs> createStep(
            JourneyContext context,
            NujFlowController controller) {
        // Each call builds a new component bound to the given context and controller.
        PushPermissionBackgroundComponent pushPermissionBackgroundComponent = new PushPermissionBackgroundComponent(context, controller);
        return pushPermissionBackgroundComponent;
    }
}
