/*
 * Supplies the bottom-bar priority ability registered in the scope of the captured gift-bag
 * trigger, deferring the lookup until it is invoked.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.GiftBagBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class GiftBagBottomBarPriorityProvider extends LambdaBase implements Function0 {
    public final GiftBagBottomBarAssemTrigger trigger;

    public GiftBagBottomBarPriorityProvider(GiftBagBottomBarAssemTrigger assemTrigger) {
        super(0);
        this.trigger = assemTrigger;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.trigger), BottomBarPriorityAbility.class, null);
    }
}
