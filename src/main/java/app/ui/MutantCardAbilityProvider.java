/*
 * Resolves the view pager component ability through the component's feed panel ability, returning
 * null when that ability is missing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.feed.platform.panel.mutantcard.MutantCardComponent;

import kotlin.jvm.functions.Function0;

public final class MutantCardAbilityProvider extends BaseLambda implements Function0 {
    public final MutantCardComponent component;

    public MutantCardAbilityProvider(MutantCardComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        // getValue on the component's holder supplies the ability, which may be null.
        IFeedPanelPlatformAbility ability = (IFeedPanelPlatformAbility) this.component.abilityLazy.getValue();
        if (ability != null) {
            return ability.getViewPagerComponentAbility();
        } else {
            return null;
        }
    }
}
