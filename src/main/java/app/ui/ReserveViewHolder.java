/*
 * Holds reservation content, a reserved flag and two handlers for a reservation tooltip;
 * createSpec wraps this holder in NudgeTooltipParams, passing it twice.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.model.message.ReserveContent;

public final class ReserveViewHolder extends TooltipBase<ReserveViewHolder> {
    public ReserveContent reserveContent;
    public boolean reserved;
    public DismissListener actionHandler;
    public View.OnClickListener clickListener2;

    public ReserveViewHolder(View view) {
        super(view);
    }

    @Override
    public final BaseIconSpec createSpec() {
        return new NudgeTooltipParams(this, this);
    }

}
