/*
 * Holder for a static row: bind ignores the item and leaves the inflated layout as it is.
 */
package app.ui;

import android.view.View;

public final class PlaceholderViewHolderA extends ItemViewHolder19 {
    public PlaceholderViewHolderA(View view) {
        super(view);
    }

    @Override public final void bind(PrivilegeItem item) {
    }
}
