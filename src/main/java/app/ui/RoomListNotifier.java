/*
 * Data-change listener that forwards each change to the wrapped pager adapter's
 * notifyDataSetChanged.
 */
package app.ui;

public final class RoomListNotifier implements GuideLifecycle {
    public final RoomPagerAdapterWrapper listAdapter;

    public RoomListNotifier(RoomPagerAdapterWrapper pagerAdapterWrapper) {
        this.listAdapter = pagerAdapterWrapper;
    }

    @Override
    public final void onDataSetChanged() {
        this.listAdapter.notifyDataSetChanged();
    }
}
