/*
 * Row holder that ignores its item, so bind leaves the inflated view untouched.
 */
package app.ui;

import android.view.View;

public final class EmptyViewHolder9 extends ItemViewHolder19 {
    public EmptyViewHolder9(View view) {
        super(view);
    }

    @Override public final void bind(PrivilegeItem item) {
    }
}
