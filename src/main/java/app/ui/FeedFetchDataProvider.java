/*
 * Lazily looks up the IFeedFetchDataAbility within the ability scope of the given guide-card panel
 * component. The third lookup argument is null, and the lookup result is returned as it is.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.feed.guidecard.component.panel.StoryGuideCardFilterPanelComponentA2;
import com.ss.android.ugc.feed.platform.panel.presenter.IFeedFetchDataAbility;

import kotlin.jvm.functions.Function0;

public final class FeedFetchDataProvider extends LambdaBase<Object> implements Function0<Object> {

    public final StoryGuideCardFilterPanelComponentA2 component;

    public FeedFetchDataProvider(StoryGuideCardFilterPanelComponentA2 component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return AbilityLookup.find(AbilityLookup.scopeOf(this.component), IFeedFetchDataAbility.class, null);
    }
}
