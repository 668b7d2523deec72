package app.ui;

import com.ss.android.ugc.feed.platform.panel.refreshpanel.IRefreshAbility;

import kotlin.jvm.functions.Function0;

/**
 * Looks up the IRefreshAbility in the host's ability scope each time it is invoked. It returns
 * null without querying the registry when guardEnabled is true and the host is already destroyed.
 */
public final class RefreshAbilityProvider extends BaseLambda implements Function0 {
    public final boolean guardEnabled;
    public final ComponentRef3 host;

    public RefreshAbilityProvider(boolean guardEnabled, ComponentRef3 host) {
        super(0);
        this.guardEnabled = guardEnabled;
        this.host = host;
    }

    @Override
    public Object invoke() {
        // host must be an AssemHost, or the cast throws ClassCastException.
        AssemHost h = (AssemHost) host;
        // With guardEnabled false, the registry is queried even for a destroyed host.
        if (guardEnabled && AbilityGuard.isDestroyed(h)) return null;
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(h), IRefreshAbility.class, null);
    }
}
