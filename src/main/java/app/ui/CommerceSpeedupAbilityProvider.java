/*
 * Lazy supplier that looks up ICommerceSpeedupAbility in the ability scope of the captured
 * EdgeSpeedupAssem.
 */
package app.ui;

import com.ss.android.ugc.aweme.ability.ICommerceSpeedupAbility;
import com.ss.android.ugc.aweme.feed.longvideo.edgespeedup.EdgeSpeedupAssem;

import kotlin.jvm.functions.Function0;

public final class CommerceSpeedupAbilityProvider extends LambdaBase implements Function0 {

    public final EdgeSpeedupAssem assem;

    public CommerceSpeedupAbilityProvider(EdgeSpeedupAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The lookup runs on every invoke, so callers wanting one instance must keep the first
        // result.
        return AbilityResolver.getAbility(AbilityResolver.getScope(this.assem), ICommerceSpeedupAbility.class, null);
    }
}
