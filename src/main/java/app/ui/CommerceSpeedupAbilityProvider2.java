/*
 * Deferred lookup of ICommerceSpeedupAbility for a commerce video. It resolves a scope from the
 * delegate's current baseHolder on every invoke and returns the ability found there, with null as
 * the third argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.ability.ICommerceSpeedupAbility;
import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;

import kotlin.jvm.functions.Function0;

public final class CommerceSpeedupAbilityProvider2 extends LambdaBase implements Function0 {
    public final CommerceVideoDelegateKt delegate;

    public CommerceSpeedupAbilityProvider2(CommerceVideoDelegateKt commerce) {
        super(0);
        this.delegate = commerce;
    }

    @Override
    public final Object invoke() {
        return AbilityResolver.getAbility(AbilityScopeProvider.resolve(this.delegate.baseHolder), ICommerceSpeedupAbility.class, null);
    }
}
