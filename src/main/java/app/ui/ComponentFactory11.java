/*
 * Template for turning a landing-page component config into a state component. build asks the
 * subclass for its state config, takes that config's animations, and runs each default builder
 * over them with the given view and context. The non-null results are wrapped in an
 * AnimationGroup3 and handed to createStateComponent. It returns null when the state config or
 * animations are missing or when no builder produced anything, so callers must accept null.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.ad.AdOneStopLandingPageComponentConfig;
import com.ss.android.ugc.aweme.feed.model.ad.AdOneStopLandingPageComponentMultiAnimationConfig;
import com.ss.android.ugc.aweme.feed.model.ad.AdOneStopLandingPageComponentStateConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ComponentFactory11 {
    public abstract StateComponent createStateComponent(AdOneStopLandingPageComponentStateConfig adOneStopLandingPageComponentStateConfig, AnimationGroup3 animationGroup);

    public abstract AdOneStopLandingPageComponentStateConfig getStateConfig(AdOneStopLandingPageComponentConfig adOneStopLandingPageComponentConfig);

    public final StateComponent build(View view, AdOneStopLandingPageComponentConfig adOneStopLandingPageComponentConfig, AnimationContext animationContext) {
        List unmodifiableList;
        AdOneStopLandingPageComponentStateConfig stateConfig = getStateConfig(adOneStopLandingPageComponentConfig);
        if (stateConfig == null) {
            return null;
        }
        AdOneStopLandingPageComponentMultiAnimationConfig animations = stateConfig.getAnimations();
        if (animations == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (AnimationBuilder animationBuilder : AnimationGroup3.defaultBuilders) {
            AnimatorSequenceHandle createAnimation = animationBuilder.createAnimation(view, animations, animationContext);
            if (createAnimation != null) {
                arrayList.add(createAnimation);
            }
        }
        // With the single default builder, an empty list means that builder returned null, and no
        // component is built.
        if (!arrayList.isEmpty()) {
            unmodifiableList = Collections.unmodifiableList(arrayList);
            if (unmodifiableList != null) {
                return createStateComponent(stateConfig, new AnimationGroup3(unmodifiableList));
            }
        }
        return null;
    }
}
