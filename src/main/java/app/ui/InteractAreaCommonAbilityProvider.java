/*
 * Resolves, on demand, the InteractAreaCommonAbility visible from the info-area component. It
 * first asks AbilityRegistry for the component's scope, then looks the ability up by class in that
 * scope, passing null as the third argument.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;
import com.ss.android.ugc.feed.platform.cell.interact.info.InteractInfoAreaComponent;

import kotlin.jvm.functions.Function0;

public final class InteractAreaCommonAbilityProvider extends LambdaBase implements Function0 {
    public final InteractInfoAreaComponent component;

    public InteractAreaCommonAbilityProvider(InteractInfoAreaComponent interactInfoAreaComponent) {
        super(0);
        this.component = interactInfoAreaComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.component), InteractAreaCommonAbility.class, null);
    }
}
