/*
 * Zero-argument lambda that resolves the captured bottom-label component's scope and returns the
 * InteractAreaCommonAbility registered there, with null as the third argument to getAbility.
 */
package app.ui;

import com.ss.android.ugc.aweme.api.component.anole.left.AnoleBottomLabelTriggerNewComponent;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;

import kotlin.jvm.functions.Function0;

public final class BottomLabelAbilityProvider extends LambdaBase implements Function0 {
    public final AnoleBottomLabelTriggerNewComponent component;

    @Override
    public final Object invoke() {
        // Both lookups happen on every invoke; nothing is cached.
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.component), InteractAreaCommonAbility.class, null);
    }

    public BottomLabelAbilityProvider(AnoleBottomLabelTriggerNewComponent component) {
        super(0);
        this.component = component;
    }
}
