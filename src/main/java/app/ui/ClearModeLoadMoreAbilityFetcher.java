/*
 * Resolves a clear-mode panel's load-more ability on demand. Each invoke asks the captured
 * component for its feed panel platform ability and returns that ability's load-more ability, or
 * null when the component has none. Nothing is cached.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.feed.platform.panel.clearmode.ClearModePanelComponent;

import kotlin.jvm.functions.Function0;

public final class ClearModeLoadMoreAbilityFetcher extends LambdaBase implements Function0 {
    public final ClearModePanelComponent component;

    public ClearModeLoadMoreAbilityFetcher(ClearModePanelComponent component) {
        super(0);
        this.component = component;
    }


    @Override
    public final Object invoke() {
        IFeedPanelPlatformAbility ability = this.component.getFeedPanelPlatformAbility();
        if (ability != null) {
            return ability.getLoadMoreAbility();
        }
        return null;
    }
}
