/*
 * Base RecyclerView holder for PrivilegeItem rows. bind, onAttached and onDetached do nothing by
 * default, so subclasses override only the hooks they need.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder19<ITEM extends PrivilegeItem> extends RecyclerView.ViewHolder {
    public ItemViewHolder19(View view) {
        super(view);
    }

    public void bind(ITEM item) {
    }

    public void onDetached() {
    }

    public void onAttached() {
    }
}
