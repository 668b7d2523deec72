/*
 * Journey step for the consent box page that supplies its fragment and node type and leaves the
 * rest to BaseJourneyComponent.
 */
package app.ui;

import com.ss.android.ugc.aweme.journey.step.consentbox.ConsentBoxPageFragment;
import com.ss.android.ugc.aweme.refactor.integration.NUJComponentFragment;

public final class ConsentBoxStep extends BaseJourneyComponent<ComponentArgs> {
    public ConsentBoxStep(FlowContext flowContext, NujFlowController flowController) {
        super(flowContext, flowController);
    }

    @Override
    public final NUJComponentFragment createFragment(ComponentArgs componentArgs) {
        return new ConsentBoxPageFragment();
    }

    @Override
    public final FragmentType type() {
        return FragmentType.JOURNEY_CONSENT_BOX_PAGE;
    }
}
