/*
 * Resolves, on demand, the InteractInfoAreaAttachAbility visible from the bottom area component.
 * It gets the component's scope from AbilityRegistry, then looks the ability up by class in that
 * scope, with a null third argument.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomAreaComponent;

import kotlin.jvm.functions.Function0;

public final class InteractInfoAttachAbilityProvider extends LambdaBase implements Function0 {
    public final InteractBottomAreaComponent component;

    public InteractInfoAttachAbilityProvider(InteractBottomAreaComponent interactBottomAreaComponent) {
        super(0);
        this.component = interactBottomAreaComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.component), InteractInfoAreaAttachAbility.class, null);
    }
}
