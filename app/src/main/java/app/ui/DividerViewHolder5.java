/*
 * Holder for divider rows; bind leaves the inflated view exactly as the layout made it.
 */
package app.ui;

import android.view.View;

public final class DividerViewHolder5 extends ItemViewHolder19 {
    public DividerViewHolder5(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(PrivilegeItem item) {
    }
}
