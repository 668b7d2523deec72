/*
 * Concrete view holder that adds nothing to the base class and keeps its empty onRecycle.
 */
package app.ui;

import android.view.View;

public final class SimpleViewHolder3 extends BaseRecyclerViewHolder {
    public SimpleViewHolder3(View view) {
        super(view);
    }
}
