/*
 * A zero-arity lambda that returns the params of the IMFAbility required from the feed assem's
 * AbilityRegistry scope. The ability is looked up again on each invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.mainfragment.IMFAbility;
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFFeedAssem;

import kotlin.jvm.functions.Function0;

public final class MFFeedAbilityProvider extends LambdaBase implements Function0 {
    public final MFFeedAssem assem;

    public MFFeedAbilityProvider(MFFeedAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.requireAbility(AbilityRegistry.getScope(assem), IMFAbility.class).getParams();
    }
}
