/*
 * Zero-argument function that resolves the IVideoShareAbility for a QuickShareButtonAssem by
 * looking up the assem's scope in AbilityRegistry and fetching the ability by class, with null as
 * the third argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IVideoShareAbility;
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareButtonAssem;

import kotlin.jvm.functions.Function0;

public final class QuickShareAbilityProvider extends LambdaBase implements Function0 {

    public final QuickShareButtonAssem assem;

    public QuickShareAbilityProvider(QuickShareButtonAssem quickShareAssem) {
        super(0);
        this.assem = quickShareAssem;
    }

    @Override
    public final Object invoke() {
        QuickShareButtonAssem quickShareAssem = this.assem;
        // Each call repeats both lookups, so it reflects the abilities registered at that moment.
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(quickShareAssem), IVideoShareAbility.class, null);
    }
}
