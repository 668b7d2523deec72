/*
 * Zero-argument function that returns the main business ability for a root fragment.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.MainBusinessAbility;
import com.ss.android.ugc.aweme.main.MainRootFragmentBase;

import kotlin.jvm.functions.Function0;

public final class MainBusinessAbilityProvider extends LambdaBase implements Function0 {
    public final MainRootFragmentBase base;

    public MainBusinessAbilityProvider(MainRootFragmentBase base) {
        this.base = base;
        super(0);
    }

    @Override
    public final Object invoke() {
        // When the stage-2 inject switch is on, the fragment supplies the ability itself.
        // Otherwise the ability is looked up in the ability registry, by the fragment's host scope
        // and the MainBusinessAbility class.
        if (KnitAbilityInjectStage2Holder.isEnabled()) {
            return this.base.getBusinessAbility();
        }
        return AbilityRegistry.getAbility(AbilityScope.hostOf(this.base, null), MainBusinessAbility.class, null);
    }
}
