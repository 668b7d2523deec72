/*
 * Applies a DMState to the quick DM entrance: its visible flag sets the trigger's priority
 * visibility, then the bottom buttons are refreshed. The steps match QuickDMEntranceDismissAction,
 * except that visibility comes from the state instead of being forced to false.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.story.QuickDMEntranceTrigger;
import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuickDMEntranceUpdateAction extends LambdaBase implements Function1 {
    public final QuickDMEntranceTrigger trigger;

    public QuickDMEntranceUpdateAction(QuickDMEntranceTrigger quickDMEntranceTrigger) {
        super(1);
        this.trigger = quickDMEntranceTrigger;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a non-null DMState; a null one throws when visible is read, before
        // any ability is touched.
        DMState dMState = (DMState) obj;
        QuickDMEntranceTrigger quickDMEntranceTrigger = this.trigger;
        boolean visible = dMState.visible;
        PriorityAbility priorityAbility = (PriorityAbility) quickDMEntranceTrigger.priorityAbilityLazy.getValue();
        // Skipped when the priority ability is null, but the button refresh below still runs if
        // its own ability exists.
        if (priorityAbility != null) {
            priorityAbility.setPriorityVisible(quickDMEntranceTrigger, visible);
        }
        FeedBottomButtonAbility feedBottomButtonAbility = (FeedBottomButtonAbility) quickDMEntranceTrigger.bottomButtonAbilityLazy.getValue();
        if (feedBottomButtonAbility != null) {
            feedBottomButtonAbility.refreshButtons();
        }
        return Unit.INSTANCE;
    }
}
