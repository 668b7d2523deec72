/*
 * Tooltip view holder whose icon spec is a GuidanceRequest built around this holder.
 */
package app.ui;

import android.view.View;

public final class GiftItemViewHolder extends TooltipBase2<GiftItemViewHolder> {

    public GiftItemViewHolder(View view) {
        super(view);
    }

    @Override
    public final BaseIconSpec createIconSpec() {
        return new GuidanceRequest(this);
    }
}
