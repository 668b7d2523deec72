/*
 * Function0 that returns the view pager component ability from the loader component's platform
 * ability, or null when there is no platform ability.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.lynxcard.FeedLynxCardLoaderComponent;

import kotlin.jvm.functions.Function0;

public final class LynxCardPanelDataGetter extends AbstractLambda implements Function0 {
    public final FeedLynxCardLoaderComponent component;

    public LynxCardPanelDataGetter(FeedLynxCardLoaderComponent feedLynxCardLoaderComponent) {
        super(0);
        this.component = feedLynxCardLoaderComponent;
    }

    @Override
    public final Object invoke() {
        // The platform ability is fetched again on every invoke, so a later change on the
        // component is picked up.
        IFeedPanelPlatformAbility platformAbility = this.component.getPlatformAbility();
        if (platformAbility != null) {
            return platformAbility.getViewPagerComponentAbility();
        }
        return null;
    }
}
