/*
 * A zero-argument function capturing a PaywallComponentTrigger; each invoke resolves the trigger's
 * scope through AbilityRegistry and returns the LandscapeAdapterInfoAbility found in that scope,
 * passing null as the third argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.landscape.LandscapeAdapterInfoAbility;
import com.ss.android.ugc.aweme.videohotswap.overlay.PaywallComponentTrigger;

import kotlin.jvm.functions.Function0;

public final class LandscapeAbilityProvider extends Lambda implements Function0 {
    public final PaywallComponentTrigger trigger;

    public LandscapeAbilityProvider(PaywallComponentTrigger paywallComponentTrigger) {
        this.trigger = paywallComponentTrigger;
        super(0);
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.trigger), LandscapeAdapterInfoAbility.class, null);
    }
}
