/*
 * Defines the push-permission background step of the journey flow: it reports its fragment type
 * and creates a PushPermissionBackgroundFragment, logging each creation.
 */
package app.ui;

import com.ss.android.ugc.aweme.journey.step.push.PushPermissionBackgroundFragment;
import com.ss.android.ugc.aweme.refactor.integration.NUJComponentFragment;

public final class PushPermissionBackgroundComponent extends BaseJourneyComponent<ComponentArgs> {
    public PushPermissionBackgroundComponent(JourneyContext context, NujFlowController controller) {
        super(context, controller);
    }

    @Override
    public final NUJComponentFragment createFragment(ComponentArgs args) {
        // The args are ignored; every call logs and returns a new fragment instance.
        JourneyLogger.log("PushPermissionBackgroundComponent", "to create fragment");
        return new PushPermissionBackgroundFragment();
    }

    @Override
    public final FragmentType type() {
        return FragmentType.JOURNEY_PUSH_PERMISSION_BACKGROUND;
    }
}
