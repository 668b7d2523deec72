/*
 * Supplies the feed panel platform ability for a component host on demand, resolving it from the
 * host's scope by interface class with no extra key.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;

import kotlin.jvm.functions.Function0;

public final class FeedPanelAbilityProvider extends LambdaBase implements Function0 {
    public final boolean skipWhenDisabled;
    public final ComponentHost4 host;

    @Override
    public Object invoke() {
        // When skipWhenDisabled is set and the host is reported disabled, resolution is skipped
        // and null is returned.
        if (skipWhenDisabled && PanelHostFinder.isDisabled((AssemContextHolder) host)) {
            return null;
        }
        return AbilityResolver.getAbility(AbilityResolver.getScope((AssemContextHolder) host), IFeedPanelPlatformAbility.class, null);
    }

    public FeedPanelAbilityProvider(boolean skipWhenDisabled, ComponentHost4 host) {
        super(0);
        this.skipWhenDisabled = skipWhenDisabled;
        this.host = host;
    }
}
