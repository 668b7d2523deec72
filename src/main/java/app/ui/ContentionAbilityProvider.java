/*
 * Zero-argument function that looks up the UpdateContentionAbility for a QuickShareButtonAssem: it
 * asks AbilityRegistry for the assem's scope, then fetches the ability by class with null as the
 * third argument, so the result depends on what is registered at call time.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareButtonAssem;
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.UpdateContentionAbility;

import kotlin.jvm.functions.Function0;

public final class ContentionAbilityProvider extends LambdaBase implements Function0 {

    public final QuickShareButtonAssem assem;

    public ContentionAbilityProvider(QuickShareButtonAssem quickShareAssem) {
        super(0);
        this.assem = quickShareAssem;
    }

    @Override
    public final Object invoke() {
        QuickShareButtonAssem quickShareAssem = this.assem;
        // Nothing is cached here; the scope and the ability are looked up again on every call.
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(quickShareAssem), UpdateContentionAbility.class, null);
    }
}
