/*
 * Index listener that refreshes the held ListTask whenever an item is selected or reselected,
 * ignoring the index; unselection does nothing.
 */
package app.ui;

public final class ListTaskIndexListener implements IndexListener2 {
    public final ListTask listTask;

    public ListTaskIndexListener(ListTask listTask) {
        this.listTask = listTask;
    }

    @Override
    public final void onItemReselected(int i) {
        this.listTask.refresh();
    }

    @Override
    public final void onItemSelected(int i) {
        this.listTask.refresh();
    }

    @Override
    public final void onItemUnselected(int i) {
    }
}
