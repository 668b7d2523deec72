/*
 * Zero-argument function that, when invoked, looks up the ICommerceTransAndCaptionAbility in the
 * ability scope of the stored commerce interaction component.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.caption.ICommerceTransAndCaptionAbility;
import com.ss.android.ugc.aweme.api.component.interaction.CommerceInteractionComponent;

import kotlin.jvm.functions.Function0;

public final class CommerceTransAbilityFactory extends LambdaBase implements Function0 {
    public final CommerceInteractionComponent component;

    public CommerceTransAbilityFactory(CommerceInteractionComponent commerceInteractionComponent) {
        super(0);
        this.component = commerceInteractionComponent;
    }

    @Override
    public Object invoke() {
        // The scope and the ability are resolved again on every invoke, not once at construction,
        // and the null third argument goes to getAbility unchanged.
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.component), ICommerceTransAndCaptionAbility.class, null);
    }
}
