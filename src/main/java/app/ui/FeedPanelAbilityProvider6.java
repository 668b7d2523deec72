/*
 * A supplier that looks up the feed panel platform ability in the ability scope of the given feed
 * list component and returns its view pager component ability.
 */
package app.ui;

import X._0mlQ;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.alvevex.core.AlveVexFeedListUIComponent;

import kotlin.jvm.functions.Function0;

public final class FeedPanelAbilityProvider6 extends _0mlQ implements Function0 {
    public final AlveVexFeedListUIComponent component;

    public FeedPanelAbilityProvider6(AlveVexFeedListUIComponent alveVexFeedListUIComponent) {
        super(0);
        this.component = alveVexFeedListUIComponent;
    }

    @Override
    public final Object invoke() {
        IFeedPanelPlatformAbility abilityStrict = AbilityRegistry.getAbilityStrict(AbilityRegistry.getScope(this.component), IFeedPanelPlatformAbility.class, null);
        // When the lookup finds no ability, the result is null instead of an exception.
        return abilityStrict != null ? abilityStrict.getViewPagerComponentAbility() : null;
    }
}
