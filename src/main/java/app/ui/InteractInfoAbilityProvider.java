/*
 * Each invoke resolves the ability scope of the stored InteractAreaComponent and returns the
 * InteractInfoAreaAttachAbility registered there. It passes null as the lookup's third argument,
 * and nothing is cached between calls.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaComponent;
import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility;

import kotlin.jvm.functions.Function0;

public final class InteractInfoAbilityProvider extends LambdaBase implements Function0 {
    public final InteractAreaComponent component;

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(component), InteractInfoAreaAttachAbility.class, null);
    }

    public InteractInfoAbilityProvider(InteractAreaComponent component) {
        super(0);
        this.component = component;
    }
}
