/*
 * Zero-argument lambda that looks up the feed panel platform ability in the component's scope.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;

import kotlin.jvm.functions.Function0;

public final class FeedPanelAbilityProvider10 extends Lambda implements Function0 {
    public final boolean $skipCheck;
    public final ComponentRef3 component;

    public FeedPanelAbilityProvider10(boolean z, ComponentRef3 componentRef3) {
        super(0);
        this.$skipCheck = z;
        this.component = componentRef3;
    }

    @Override
    public Object invoke() {
        // With skipCheck false the lookup always runs; with it true, null is returned whenever the
        // guard says the host should be skipped.
        if (!this.$skipCheck || !AbilityGuard.shouldSkip((AssemHost) this.component)) {
            return AbilityRegistry.getAbility(AbilityRegistry.getScope((AssemHost) this.component), IFeedPanelPlatformAbility.class, null);
        }
        return null;
    }
}
