/*
 * Supplies the bottom-bar priority ability registered in the scope of the captured live task-bar
 * trigger, deferring the lookup until it is invoked.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.LiveTaskBarBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class LiveTaskBarBottomBarPriorityProvider extends LambdaBase implements Function0 {
    public final LiveTaskBarBottomBarAssemTrigger trigger;

    public LiveTaskBarBottomBarPriorityProvider(LiveTaskBarBottomBarAssemTrigger trigger) {
        super(0);
        this.trigger = trigger;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.trigger), BottomBarPriorityAbility.class, null);
    }
}
