/*
 * State component for the COMPLETE phase; StateComponentBase accepts load-finished and load-failed
 * events for it, besides fcp and percent triggers.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.ad.AdOneStopLandingPageComponentStateConfig;

public final class CompleteStateComponent extends StateComponentBase {
    @Override // X.StateComponent
    public ComponentState2 getState() {
        return ComponentState2.COMPLETE;
    }

    public CompleteStateComponent(AdOneStopLandingPageComponentStateConfig adOneStopLandingPageComponentStateConfig, AnimationGroup3 animationGroup) {
        super(adOneStopLandingPageComponentStateConfig, animationGroup);
    }
}
