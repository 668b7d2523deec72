/*
 * Tooltip view holder whose icon spec is a GuideConfig2 built around this holder.
 */
package app.ui;

import android.view.View;

public final class LiveItemViewHolder extends TooltipBase2<LiveItemViewHolder> {

    public LiveItemViewHolder(View view) {
        super(view);
    }

    @Override
    public final BaseIconSpec createIconSpec() {
        return new GuideConfig2(this);
    }
}
