/*
 * Zero-argument lambda returning the BottomBarPriorityAbility found in the scope of the captured
 * e-commerce search bottom-bar trigger, with null as the last lookup argument.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.FeedEcSearchBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class EcSearchBottomBarAbilityProvider extends LambdaBase implements Function0 {
    public final FeedEcSearchBottomBarAssemTrigger trigger;

    @Override
    public final Object invoke() {
        // The scope and ability are looked up again on every call, with no caching.
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.trigger), BottomBarPriorityAbility.class, null);
    }

    public EcSearchBottomBarAbilityProvider(FeedEcSearchBottomBarAssemTrigger trigger) {
        super(0);
        this.trigger = trigger;
    }
}
