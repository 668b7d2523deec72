/*
 * Deferred lookup of the caption ability for a commerce video. Each invoke reads the delegate's
 * baseHolder at that moment, resolves its scope through AbilityScopeProvider, and asks
 * AbilityResolver for CLACaptionAbility.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;
import com.ss.android.ugc.aweme.service.CLACaptionAbility;

import kotlin.jvm.functions.Function0;

public final class CommerceCaptionAbilityProvider extends LambdaBase implements Function0 {
    public final CommerceVideoDelegateKt delegate;

    public CommerceCaptionAbilityProvider(CommerceVideoDelegateKt commerce) {
        super(0);
        this.delegate = commerce;
    }

    @Override
    public final Object invoke() {
        return AbilityResolver.getAbility(AbilityScopeProvider.resolve(this.delegate.baseHolder), CLACaptionAbility.class, null);
    }
}
