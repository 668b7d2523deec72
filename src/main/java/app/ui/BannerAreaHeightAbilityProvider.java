/*
 * Looks up, on each call, the InteractAreaHeightMobAbility registered in the ability scope of an
 * interact bottom-banner component and returns it.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomBannerComponent;
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaHeightMobAbility;

import kotlin.jvm.functions.Function0;

public final class BannerAreaHeightAbilityProvider extends Lambda implements Function0<InteractAreaHeightMobAbility> {

    public final InteractBottomBannerComponent component;

    public BannerAreaHeightAbilityProvider(InteractBottomBannerComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final InteractAreaHeightMobAbility invoke() {
        // The scope comes from the component first, then the ability is fetched by class; a null
        // result passes through the cast as null.
        return (InteractAreaHeightMobAbility) AbilityRegistry.getAbility(
                AbilityRegistry.getScope(component),
                InteractAreaHeightMobAbility.class,
                null
        );
    }
}
