package app.ui;

import X._0mlQ;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;

import kotlin.jvm.functions.Function0;

/** Looks up the feed panel ability of the host, or returns null when the host is gated off. */
public final class FeedPanelPlatformProvider extends _0mlQ implements Function0 {

    public final ComponentRef3 host;

    public final boolean enabled;

    public FeedPanelPlatformProvider(boolean enabled, ComponentRef3 host) {
        super(0);
        this.enabled = enabled;
        this.host = host;
    }

    @Override
    public Object invoke() {
        // The inactive-host check applies only when enabled is true. When enabled is false, the
        // ability is looked up even for an inactive host.
        if (enabled && AbilityGuard.isInactive((AssemHost) host)) {
            return null;
        }
        // Both casts assume host is also an AssemHost. Any other ComponentRef3 throws
        // ClassCastException.
        return AbilityRegistry.findAbility(
            AbilityRegistry.getAbilityOwner((AssemHost) host),
            IFeedPanelPlatformAbility.class,
            null
        );
    }
}
