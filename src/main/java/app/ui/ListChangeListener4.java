/*
 * List-change listener bound to a ListAdapterBase3; its callback only dereferences the adapter and
 * reads no list state.
 */
package app.ui;

public final class ListChangeListener4 implements ListChangedCallback {
    public final ListAdapterBase3 adapter;

    public ListChangeListener4(ListAdapterBase3 listAdapterBase3) {
        this.adapter = listAdapterBase3;
    }

    @Override
    public final void onCurrentListChanged() {
        this.adapter.getClass();
    }
}
