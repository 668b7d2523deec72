/*
 * Function0 that looks up the host's IFeedPanelPlatformAbility in its ability map. It returns null
 * instead when skipping was requested and the host is disabled.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;

import kotlin.jvm.functions.Function0;

public final class FeedPanelAbilityLazy extends AbstractLambda implements Function0 {
    public final boolean $skipWhenDisabled;
    public final ComponentRef3 $host;

    public FeedPanelAbilityLazy(boolean z, ComponentRef3 componentRef2) {
        super(0);
        this.$skipWhenDisabled = z;
        this.$host = componentRef2;
    }

    @Override
    public Object invoke() {
        // Without the skip flag, the lookup runs even for a disabled host.
        if (this.$skipWhenDisabled && AbilityGuard.isDisabled((AssemHost) this.$host)) {
            return null;
        } else {
            return AbilityRegistry.getAbility(AbilityRegistry.getAbilityMap((AssemHost) this.$host), IFeedPanelPlatformAbility.class, null);
        }
    }
}
