/*
 * Holder for empty rows; bind leaves the inflated view exactly as the layout made it.
 */
package app.ui;

import android.view.View;

public final class EmptyViewHolder8 extends ItemViewHolder19 {
    public EmptyViewHolder8(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(PrivilegeItem item) {
    }
}
