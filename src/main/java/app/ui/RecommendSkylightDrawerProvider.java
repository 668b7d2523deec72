/*
 * Lazily supplies the FeedRecommendSkylightDrawerAbility registered for the given accessibility
 * feed tool component.
 */
package app.ui;

import com.ss.android.ugc.aweme.ability.FeedRecommendSkylightDrawerAbility;
import com.ss.android.ugc.feed.platform.panel.accessibility.A11yFeedToolComponent;

import kotlin.jvm.functions.Function0;

public final class RecommendSkylightDrawerProvider extends LambdaBase implements Function0 {

    public final A11yFeedToolComponent component;

    @Override
    public final Object invoke() {
        // Looks it up through the component's ability registry on each invocation.
        return AbilityRegistry.getAbility(AbilityRegistry.getInstance(component), FeedRecommendSkylightDrawerAbility.class, null);
    }

    public RecommendSkylightDrawerProvider(A11yFeedToolComponent component) {
        super(0);
        this.component = component;
    }
}
