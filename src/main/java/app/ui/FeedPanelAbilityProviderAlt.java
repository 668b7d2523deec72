/*
 * Supplies the feed panel platform ability for a component host on demand, resolved from the
 * host's scope by interface class with no extra key.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;

import kotlin.jvm.functions.Function0;

public final class FeedPanelAbilityProviderAlt extends LambdaBase implements Function0 {
    public final boolean skipWhenDisabled;
    public final ComponentHost4 host;

    @Override
    public Object invoke() {
        // If skipWhenDisabled is true and the host is disabled, the lookup is skipped and the
        // result is null.
        if (skipWhenDisabled && PanelHostFinder.isDisabled((AssemContextHolder) host)) {
            return null;
        }
        return AbilityResolver.getAbility(AbilityResolver.getScope((AssemContextHolder) host), IFeedPanelPlatformAbility.class, null);
    }

    public FeedPanelAbilityProviderAlt(boolean skipWhenDisabled, ComponentHost4 host) {
        super(0);
        this.skipWhenDisabled = skipWhenDisabled;
        this.host = host;
    }
}
