/*
 * Function0 that, on each call, resolves the ability scope of the delegate's baseHolder and looks
 * up IAdPlayFunAbility in it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.playfun.IAdPlayFunAbility;
import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;

import kotlin.jvm.functions.Function0;

public final class CommerceAdPlayFunProvider extends LambdaBase implements Function0 {
    public final CommerceVideoDelegateKt delegate;

    public CommerceAdPlayFunProvider(CommerceVideoDelegateKt delegate) {
        super(0);
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityScopeProvider.scopeOf(delegate.baseHolder), IAdPlayFunAbility.class, null);
    }
}
