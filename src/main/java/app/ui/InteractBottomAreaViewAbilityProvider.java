/*
 * Resolves, on demand, the InteractBottomAreaViewAbility visible from the info-area component. It
 * gets the component's scope from AbilityRegistry, then looks the ability up by class in that
 * scope, with a null third argument.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.InteractBottomAreaViewAbility;
import com.ss.android.ugc.feed.platform.cell.interact.info.InteractInfoAreaComponent;

import kotlin.jvm.functions.Function0;

public final class InteractBottomAreaViewAbilityProvider extends LambdaBase implements Function0 {
    public final InteractInfoAreaComponent component;

    public InteractBottomAreaViewAbilityProvider(InteractInfoAreaComponent interactInfoAreaComponent) {
        super(0);
        this.component = interactInfoAreaComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.component), InteractBottomAreaViewAbility.class, null);
    }
}
