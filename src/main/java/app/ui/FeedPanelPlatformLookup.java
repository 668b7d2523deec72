/*
 * Lazy supplier of the host's IFeedPanelPlatformAbility. invoke returns null when
 * justInfraContainer is true and the host is a panel host. Otherwise it resolves the ability from
 * the host's ability scope.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;

import kotlin.jvm.functions.Function0;

public final class FeedPanelPlatformLookup extends LambdaBase implements Function0 {
    public final boolean $justInfraContainer;
    public final ComponentHost4 $this_mpspHost;

    @Override
    public Object invoke() {
        // Both casts to AbilityHost throw ClassCastException if the captured host does not
        // implement that type.
        if (this.$justInfraContainer && PanelHostFinder.isPanelHost((AbilityHost) this.$this_mpspHost)) {
            return null;
        }
        return AbilityResolver.getAbility(AbilityResolver.getScope((AbilityHost) this.$this_mpspHost), IFeedPanelPlatformAbility.class, null);
    }

    public FeedPanelPlatformLookup(boolean z, ComponentHost4 componentHost4) {
        super(0);
        this.$justInfraContainer = z;
        this.$this_mpspHost = componentHost4;
    }
}
