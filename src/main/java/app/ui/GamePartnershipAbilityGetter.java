/*
 * Zero-argument Kotlin function that looks up the feed panel platform ability in the given
 * component's scope. It returns that ability's view pager component ability, or null when no
 * ability is found.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.feed.platform.panel.live.GamePartnershipComponent;

import kotlin.jvm.functions.Function0;

public final class GamePartnershipAbilityGetter extends LambdaBase implements Function0 {
    public final GamePartnershipComponent component;

    public GamePartnershipAbilityGetter(GamePartnershipComponent gamePartnershipComponent) {
        super(0);
        this.component = gamePartnershipComponent;
    }

    @Override
    public final Object invoke() {
        IFeedPanelPlatformAbility ability = AbilityRegistry.getAbility(AbilityRegistry.getScope(this.component), IFeedPanelPlatformAbility.class, null);
        // The lookup runs on every invoke, so the result follows whatever is registered at call
        // time.
        return ability != null ? ability.getViewPagerComponentAbility() : null;
    }
}
