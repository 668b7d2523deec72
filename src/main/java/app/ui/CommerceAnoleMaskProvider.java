/*
 * Function0 that, on each call, resolves the ability scope of the delegate's baseHolder and looks
 * up IAnoleMaskAbility in it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.mask.IAnoleMaskAbility;
import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;

import kotlin.jvm.functions.Function0;

public final class CommerceAnoleMaskProvider extends LambdaBase implements Function0 {
    public final CommerceVideoDelegateKt delegate;

    public CommerceAnoleMaskProvider(CommerceVideoDelegateKt delegate) {
        super(0);
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityScopeProvider.scopeOf(delegate.baseHolder), IAnoleMaskAbility.class, null);
    }
}
