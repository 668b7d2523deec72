/*
 * Returns the InteractAreaFunnelAbility found in the ability scope of a bottom-banner component,
 * looking it up anew on every call.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaFunnelAbility;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomBannerComponent;

import kotlin.jvm.functions.Function0;

public final class BannerFunnelAbilityProvider extends Lambda implements Function0<InteractAreaFunnelAbility> {

    public final InteractBottomBannerComponent component;

    public BannerFunnelAbilityProvider(InteractBottomBannerComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final InteractAreaFunnelAbility invoke() {
        // The third lookup argument is null, and casting a null lookup result yields null rather
        // than throwing.
        return (InteractAreaFunnelAbility) AbilityRegistry.getAbility(
                AbilityRegistry.getScope(component),
                InteractAreaFunnelAbility.class,
                null
        );
    }
}
