/*
 * Supplies the bottom-bar priority ability registered in the scope of the captured edit-caption
 * trigger, deferring the lookup until it is invoked.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.EditCaptionBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class EditCaptionBottomBarPriorityProvider extends LambdaBase implements Function0 {
    public final EditCaptionBottomBarAssemTrigger trigger;

    public EditCaptionBottomBarPriorityProvider(EditCaptionBottomBarAssemTrigger trigger) {
        super(0);
        this.trigger = trigger;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.trigger), BottomBarPriorityAbility.class, null);
    }
}
