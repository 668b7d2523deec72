package app.ui;

import X._0mlQ;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;

import kotlin.jvm.functions.Function0;

/** Looks up the feed panel ability of the host, or returns null when the host is gated off. */
public final class FeedPanelPlatformFallbackProvider extends _0mlQ implements Function0 {

    public final ComponentRef3 host;

    public final boolean enabled;

    public FeedPanelPlatformFallbackProvider(boolean enabled, ComponentRef3 host) {
        super(0);
        this.enabled = enabled;
        this.host = host;
    }

    @Override
    public Object invoke() {
        // The gate is consulted only when enabled is set. When it is not set, the lookup proceeds
        // whatever the host's state.
        if (this.enabled && AbilityGuard.isInactive((AssemHost) this.host)) {
            return null;
        }
        // host must also be an AssemHost. Otherwise either cast throws ClassCastException before
        // any lookup.
        return AbilityRegistry.findAbility(
                AbilityRegistry.getAbilityOwner((AssemHost) this.host),
                IFeedPanelPlatformAbility.class,
                null);
    }
}
