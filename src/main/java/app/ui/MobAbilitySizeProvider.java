/*
 * Looks up the InteractAreaSizeMobAbility in the component's ability scope on every invoke and
 * returns whatever the registry lookup returns.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaComponent;
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaSizeMobAbility;

import kotlin.jvm.functions.Function0;

public final class MobAbilitySizeProvider extends LambdaBase implements Function0 {
    public final InteractAreaComponent component;

    public MobAbilitySizeProvider(InteractAreaComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        // The scope is resolved again on each call rather than cached, so the result follows the
        // scope as it is at that moment.
        SearchTreeEntry scope = AbilityRegistry.getScope(component);
        return AbilityRegistry.getAbility(scope, InteractAreaSizeMobAbility.class, null);
    }
}
