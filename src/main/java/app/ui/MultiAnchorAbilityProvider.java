/*
 * A zero-argument function that, on each call, resolves the FeedMultiAnchorAbility registered in
 * the scope of the commerce interaction component it holds. The lookup passes null as its third
 * argument, and a null result passes through the cast.
 */
package app.ui;

import com.ss.android.ugc.aweme.api.component.interaction.CommerceInteractionComponent;
import com.ss.android.ugc.aweme.feed.assem.multitag.FeedMultiAnchorAbility;

import kotlin.jvm.functions.Function0;

public final class MultiAnchorAbilityProvider extends LambdaBase implements Function0<FeedMultiAnchorAbility> {
    public final CommerceInteractionComponent component;

    @Override
    public FeedMultiAnchorAbility invoke() {
        return (FeedMultiAnchorAbility)AbilityRegistry.getAbility(AbilityRegistry.getScope(this.component), FeedMultiAnchorAbility.class, null);
    }

    public MultiAnchorAbilityProvider(CommerceInteractionComponent commerceInteractionComponent) {
        super(0);
        this.component = commerceInteractionComponent;
    }
}
