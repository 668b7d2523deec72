/*
 * Function0 that, on each call, asks AbilityRegistry for the interaction component's scope and
 * looks up IAnoleMaskAbility there.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.mask.IAnoleMaskAbility;
import com.ss.android.ugc.aweme.api.component.interaction.CommerceInteractionComponent;

import kotlin.jvm.functions.Function0;

public final class CommerceInteractionAnoleMaskProvider extends LambdaBase implements Function0 {
    public final CommerceInteractionComponent component;

    public CommerceInteractionAnoleMaskProvider(CommerceInteractionComponent component) {
        super(0);
        this.component = component;
    }

    @Override public Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(component), IAnoleMaskAbility.class, null);
    }
}
