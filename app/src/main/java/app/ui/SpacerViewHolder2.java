/*
 * Holder for spacer rows; bind leaves the inflated view exactly as the layout made it.
 */
package app.ui;

import android.view.View;

public final class SpacerViewHolder2 extends ItemViewHolder19 {
    public SpacerViewHolder2(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(PrivilegeItem item) {
    }
}
