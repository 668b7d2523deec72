/*
 * Zero-arity function that, on every invoke, takes the host of the stored assem and looks up an
 * INonPersonalizedAbility on it through AbilityFinder, passing null as the third argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.INonPersonalizedAbility;
import com.ss.android.ugc.aweme.compliance.protection.algorefresh.AlgoRefreshAssem;

import kotlin.jvm.functions.Function0;

public final class NonPersonalizedAbilitySupplier extends LambdaBase implements Function0 {
    public final AlgoRefreshAssem assem;

    @Override
    public final Object invoke() {
        return AbilityFinder.find(AbilityFinder.hostOf(assem), INonPersonalizedAbility.class, null);
    }

    public NonPersonalizedAbilitySupplier(AlgoRefreshAssem assem) {
        super(0);
        this.assem = assem;
    }
}
