/*
 * Click handler for the list's expand control. On the first click it creates a view for each
 * remaining PrivilegeItem2 through the adapter, appends those views to the adapter's item
 * container and hides the expand view. The adapter's expanded flag makes every later click return
 * at once.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ExpandOnceClickListenerPgc implements View.OnClickListener {
    public final PrivilegeListAdapter listAdapter;
    public final List<PrivilegeItem2> items;
    public final PrivilegePresenter presenter;

    public ExpandOnceClickListenerPgc(PrivilegeListAdapter listAdapter, List<? extends PrivilegeItem2> items, PrivilegePresenter presenter) {
        this.listAdapter = listAdapter;
        this.items = (List<PrivilegeItem2>) items;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        // The remaining items are added only on the first click.
        PrivilegeListAdapter adapter = this.listAdapter;
        if (adapter.expanded) {
            return;
        }
        // Set before the views are built, so a null list or container still counts as expanded and
        // nothing is added later.
        adapter.expanded = true;
        List<PrivilegeItem2> itemsList = this.items;
        if (itemsList != null) {
            for (PrivilegeItem2 item : itemsList) {
                ViewGroup container = this.listAdapter.itemContainer;
                if (container != null) {
                    container.addView(this.listAdapter.createItemView(item, this.presenter));
                }
            }
        }
        View v = this.listAdapter.expandView;
        // Runs whether or not any item view was added.
        ViewUtils.setGone(v);
    }
}
