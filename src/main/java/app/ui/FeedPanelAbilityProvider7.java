/*
 * Looks up the feed panel platform ability for a host component each time it is invoked, and
 * returns null when the guard check applies.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;

import kotlin.jvm.functions.Function0;

public final class FeedPanelAbilityProvider7 extends LambdaBase implements Function0 {
    public final boolean checkEnabled;
    public final ComponentRef3 host;

    public FeedPanelAbilityProvider7(boolean checkEnabled, ComponentRef3 host) {
        super(0);
        this.checkEnabled = checkEnabled;
        this.host = host;
    }

    @Override
    public Object invoke() {
        // When checkEnabled is true and the host is already released, this returns null without
        // asking the registry; when checkEnabled is false, the lookup always runs.
        if (this.checkEnabled && AbilityGuard.isReleased((AssemHost) this.host)) {
            return null;
        }
        // Both casts assume that host is also an AssemHost; any other ComponentRef3 throws
        // ClassCastException.
        return AbilityRegistry.getAbility(AbilityRegistry.getScope((AssemHost) this.host), IFeedPanelPlatformAbility.class, null);
    }
}
