/*
 * Immutable pair linking a tab RecyclerView to its adapter; TabIndicatorRecyclerView.setAdapter
 * stores one on the adapter.
 */
package app.ui;

public final class AdapterBinding {

    public final TabIndicatorRecyclerView tabView;
    public final RecyclerAdapter adapter;

    public AdapterBinding(TabIndicatorRecyclerView tabView, RecyclerAdapter adapter) {
        this.tabView = tabView;
        this.adapter = adapter;
    }
}
