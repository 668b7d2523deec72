/*
 * State component for the LOADING phase; StateComponentBase accepts LoadingState24 events for it,
 * besides fcp and percent triggers.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.ad.AdOneStopLandingPageComponentStateConfig;

public final class LoadingStateComponent extends StateComponentBase {
    @Override // X.StateComponent
    public ComponentState2 getState() {
        return ComponentState2.LOADING;
    }

    public LoadingStateComponent(AdOneStopLandingPageComponentStateConfig adOneStopLandingPageComponentStateConfig, AnimationGroup3 animationGroup) {
        super(adOneStopLandingPageComponentStateConfig, animationGroup);
    }
}
