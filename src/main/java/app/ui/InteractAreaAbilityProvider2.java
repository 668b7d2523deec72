/*
 * A zero-argument function that, on each call, resolves the InteractAreaCommonAbility registered
 * in the scope of the commerce interaction component it holds. The lookup passes null as its third
 * argument, and the cast lets a null result through.
 */
package app.ui;

import com.ss.android.ugc.aweme.api.component.interaction.CommerceInteractionComponent;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;

import kotlin.jvm.functions.Function0;

public final class InteractAreaAbilityProvider2 extends LambdaBase implements Function0<InteractAreaCommonAbility> {
    public final CommerceInteractionComponent component;

    @Override
    public InteractAreaCommonAbility invoke() {
        return (InteractAreaCommonAbility)AbilityRegistry.getAbility(AbilityRegistry.getScope(this.component), InteractAreaCommonAbility.class, null);
    }

    public InteractAreaAbilityProvider2(CommerceInteractionComponent commerceInteractionComponent) {
        super(0);
        this.component = commerceInteractionComponent;
    }
}
