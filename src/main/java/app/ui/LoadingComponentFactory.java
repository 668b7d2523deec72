/*
 * Factory for the loading state. It selects the loading sub-config of a component config and pairs
 * it with its animation group in a LoadingStateComponent. ComponentFactory11.build yields null
 * when that sub-config or its animations are missing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.ad.AdOneStopLandingPageComponentConfig;
import com.ss.android.ugc.aweme.feed.model.ad.AdOneStopLandingPageComponentStateConfig;

public final class LoadingComponentFactory extends ComponentFactory11 {
    @Override // X.ComponentFactory11
    public StateComponent createStateComponent(AdOneStopLandingPageComponentStateConfig adOneStopLandingPageComponentStateConfig, AnimationGroup3 animationGroup) {
        return new LoadingStateComponent(adOneStopLandingPageComponentStateConfig, animationGroup);
    }

    @Override // X.ComponentFactory11
    public AdOneStopLandingPageComponentStateConfig getStateConfig(AdOneStopLandingPageComponentConfig adOneStopLandingPageComponentConfig) {
        return adOneStopLandingPageComponentConfig.getLoading();
    }
}
