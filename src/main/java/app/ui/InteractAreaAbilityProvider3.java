/*
 * A zero-argument function capturing a PaywallComponentTrigger; each invoke resolves the trigger's
 * scope through AbilityRegistry and returns the InteractAreaCommonAbility found in that scope,
 * passing null as the third argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.videohotswap.overlay.PaywallComponentTrigger;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;

import kotlin.jvm.functions.Function0;

public final class InteractAreaAbilityProvider3 extends Lambda implements Function0 {
    public final PaywallComponentTrigger trigger;

    public InteractAreaAbilityProvider3(PaywallComponentTrigger paywallComponentTrigger) {
        this.trigger = paywallComponentTrigger;
        super(0);
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.trigger), InteractAreaCommonAbility.class, null);
    }
}
