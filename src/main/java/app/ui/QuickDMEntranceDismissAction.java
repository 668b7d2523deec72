/*
 * Hides the quick DM entrance whatever argument it receives: the trigger's priority ability marks
 * the trigger not visible, then the bottom buttons are refreshed.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.story.QuickDMEntranceTrigger;
import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuickDMEntranceDismissAction extends LambdaBase implements Function1 {
    public final QuickDMEntranceTrigger trigger;

    public QuickDMEntranceDismissAction(QuickDMEntranceTrigger quickDMEntranceTrigger) {
        super(1);
        this.trigger = quickDMEntranceTrigger;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both abilities come from lazy values on the trigger and may be null; each step is
        // skipped on its own when its ability is missing.
        PriorityAbility priorityAbility = (PriorityAbility) this.trigger.priorityAbilityLazy.getValue();
        if (priorityAbility != null) {
            priorityAbility.setPriorityVisible(this.trigger, false);
        }
        FeedBottomButtonAbility feedBottomButtonAbility = (FeedBottomButtonAbility) this.trigger.bottomButtonAbilityLazy.getValue();
        if (feedBottomButtonAbility != null) {
            // The refresh comes after the visibility change, in the same order as
            // QuickDMEntranceUpdateAction.
            feedBottomButtonAbility.refreshButtons();
        }
        return Unit.INSTANCE;
    }
}
