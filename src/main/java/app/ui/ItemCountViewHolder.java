/*
 * Tooltip view holder carrying an itemCount that ItemCountBinder reads when createIconSpec builds
 * the icon.
 */
package app.ui;

import android.view.View;

public final class ItemCountViewHolder extends TooltipBase2<ItemCountViewHolder> {

    public int itemCount;

    public ItemCountViewHolder(View view) {
        super(view);
    }

    @Override
    public final BaseIconSpec createIconSpec() {
        return new ItemCountBinder(this);
    }
}
