/*
 * Journey step for the follow-trending-creators page that supplies its fragment and node type and
 * leaves the rest to BaseJourneyComponent.
 */
package app.ui;

import com.ss.android.ugc.aweme.journey.step.trending.FollowCreatorsFragment;
import com.ss.android.ugc.aweme.refactor.integration.NUJComponentFragment;

public final class FollowCreatorsStep extends BaseJourneyComponent<ComponentArgs> {
    public FollowCreatorsStep(FlowContext flowContext, NujFlowController flowController) {
        super(flowContext, flowController);
    }

    @Override
    public final NUJComponentFragment createFragment(ComponentArgs componentArgs) {
        return new FollowCreatorsFragment();
    }

    @Override
    public final FragmentType type() {
        return FragmentType.JOURNEY_FOLLOW_TRENDING_CREATORS;
    }
}
