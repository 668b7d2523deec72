/*
 * Finish callback for a match item's enter animation: on success it asks the assem to schedule the
 * item animation at the stored time, otherwise it marks the item's text through IMatchItemAbility.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.ability.IMatchItemAbility;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.enteranim.MatchItemEnterAnimAssem;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE;

public final class EnterAnimFinishCallback implements FinishCallback6 {
    public final MatchItemEnterAnimAssem assem;
    public final ItemInfo4FE itemInfo;
    public final long scheduleTime;

    public EnterAnimFinishCallback(MatchItemEnterAnimAssem matchItemEnterAnimAssem, ItemInfo4FE itemInfo4FE, long j) {
        this.assem = matchItemEnterAnimAssem;
        this.itemInfo = itemInfo4FE;
        this.scheduleTime = j;
    }

    @Override
    public final void onFinish(boolean z) {
        if (z) {
            this.assem.scheduleItemAnimation(this.itemInfo, this.scheduleTime);
            return;
        }
        // The ability is looked up in the assem's scope; when none is registered the unfinished
        // case is dropped and the item text stays as it was.
        IMatchItemAbility iMatchItemAbility = AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), IMatchItemAbility.class, null);
        if (iMatchItemAbility != null) {
            iMatchItemAbility.setItemText(this.itemInfo.itemId, "enter_animation_not_finish");
        }
    }
}
