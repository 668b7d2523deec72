/*
 * Factory for the completion state. It reads the complete sub-config from a component config and
 * wraps it with its animation group in a CompleteStateComponent. ComponentFactory11.build drives
 * the flow and returns null when that sub-config or its animations are absent.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.ad.AdOneStopLandingPageComponentConfig;
import com.ss.android.ugc.aweme.feed.model.ad.AdOneStopLandingPageComponentStateConfig;

public final class CompleteComponentFactory extends ComponentFactory11 {
    @Override // X.ComponentFactory11
    public StateComponent createStateComponent(AdOneStopLandingPageComponentStateConfig adOneStopLandingPageComponentStateConfig, AnimationGroup3 animationGroup) {
        return new CompleteStateComponent(adOneStopLandingPageComponentStateConfig, animationGroup);
    }

    @Override // X.ComponentFactory11
    public AdOneStopLandingPageComponentStateConfig getStateConfig(AdOneStopLandingPageComponentConfig adOneStopLandingPageComponentConfig) {
        return adOneStopLandingPageComponentConfig.getComplete();
    }
}
