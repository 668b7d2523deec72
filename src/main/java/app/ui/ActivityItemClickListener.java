/*
 * Click handler for an activity cell. It first runs the owner's click tracker when one is set. It
 * then hands the activity's schema, with an enter_from query parameter appended, to the action
 * handler service using the cell's context.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.activity.cell.SubSpaceActivityItemCell;

public final class ActivityItemClickListener implements View.OnClickListener {
    public final SubSpaceActivityData owner;
    public final SubSpaceActivityItemCell cell;

    public ActivityItemClickListener(SubSpaceActivityData subSpaceActivityData, SubSpaceActivityItemCell subSpaceActivityItemCell) {
        this.owner = subSpaceActivityData;
        this.cell = subSpaceActivityItemCell;
    }

    @Override
    public final void onClick(View v) {
        ActivityClickTracker clickTracker = this.owner.clickTracker;
        if (clickTracker != null) {
            clickTracker.invoke();
        }
        // The suffix is appended verbatim, so a schema "x?a=1" becomes
        // "x?a=1&enter_from=new_activities".
        ServiceLocator26.getService(IActionHandlerService.class).handle(this.cell.itemView.getContext(), StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(this.owner.activity.schema).append("&enter_from=new_activities")));
    }
}
