/*
 * Click handler for the list's expand control. On the first click it builds a view for each held
 * item through the adapter, appends those views to the adapter's item container and hides the
 * expand view. The adapter's expanded flag is shared state that turns every later click into a
 * no-op.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ExpandOnceClickListener implements View.OnClickListener {
    public final PgcPrivilegeListAdapter listAdapter;
    public final List<PgcPrivilegeItem> items;
    public final PgcPrivilegePresenter presenter;

    public ExpandOnceClickListener(PgcPrivilegeListAdapter listAdapter, List<? extends PgcPrivilegeItem> items, PgcPrivilegePresenter presenter) {
        this.listAdapter = listAdapter;
        // The cast only narrows the wildcard type; the list is only read here.
        this.items = (List<PgcPrivilegeItem>) items;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        // The remaining items are added only on the first click.
        PgcPrivilegeListAdapter adapter = this.listAdapter;
        if (adapter.expanded) {
            return;
        }
        // The flag is set before any view is added and stays true even when the item list or
        // container is null, so those items are never added on a later click.
        adapter.expanded = true;
        List<PgcPrivilegeItem> itemsList = this.items;
        if (itemsList != null) {
            for (PgcPrivilegeItem item : itemsList) {
                ViewGroup container = this.listAdapter.itemContainer;
                // The container is checked for each item; when it is null every item is skipped,
                // but the expand view is still hidden below.
                if (container != null) {
                    container.addView(this.listAdapter.createItemView(item, this.presenter));
                }
            }
        }
        View v = this.listAdapter.expandView;
        ViewUtils.setGone(v);
    }
}
