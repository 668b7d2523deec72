package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

/**
 * Implements DataListView by editing a PreviewItemAdapter's item list directly and firing the
 * matching RecyclerView notifications. A full set or a loading state rebuilds the list starting
 * from the adapter's lazy header; an append first removes a trailing view-type-1 item, and a
 * load-more error only removes that item. All calls are ignored while adapter is null.
 */
public final class CameoDataListPresenter<T extends CameoListItem> implements DataListView<T> {
    public ItemActionListener listener;
    public GridConfigBuilder config = new GridConfigBuilder();
    public PreviewItemAdapter adapter;

    @Override
    public final void setItems(List<? extends T> items, boolean hasMore) {
        PreviewItemAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.items.clear();
            List<CameoListItem> list = adapter.items;
            // The header is put back at index 0, so real items start at index 1.
            CameoListItem header = (CameoListItem) adapter.headerLazy.getValue();
            list.add(header);
            adapter.items.addAll(items);
            // hasMore comes from the caller; loadingMore is cleared because a result has arrived.
            adapter.hasMore = hasMore;
            adapter.loadingMore = false;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void appendItems(List<? extends T> items, boolean hasMore) {
        PreviewItemAdapter adapter = this.adapter;
        if (adapter != null) {
            // Drop the trailing load-more item before appending the new page
            if (!adapter.items.isEmpty() && CollectionUtils.last(adapter.items).getViewType() == 1) {
                List<CameoListItem> list = adapter.items;
                ListProtector.remove(list, list.size() - 1);
                // After removal the size equals the removed index: 10 items become 9, and position
                // 9 is reported removed.
                adapter.notifyItemRemoved(adapter.items.size());
            }
            // Insertion starts where the list now ends: 9 items plus 6 new notifies the range
            // starting at 9 with count 6.
            int startPos = adapter.items.size();
            adapter.items.addAll(items);
            adapter.hasMore = hasMore;
            adapter.loadingMore = false;
            adapter.notifyItemRangeInserted(startPos, adapter.items.size() - startPos);
        }
    }

    @Override
    public final void showLoading(boolean show) {
        PreviewItemAdapter adapter = this.adapter;
        if (adapter != null) {
            // The flag is set even when show is false, but the list is then left unchanged and
            // only notifyDataSetChanged runs.
            adapter.loading = show;
            if (show) {
                adapter.items.clear();
                List<CameoListItem> list = adapter.items;
                CameoListItem header = (CameoListItem) adapter.headerLazy.getValue();
                list.add(header);
                // Placeholder items shown while loading
                for (int i = 0; i < 12; i++) {
                    List<CameoListItem> list2 = adapter.items;
                    // With the header, the list holds 13 entries while loading.
                    list2.add(new VideoListItemModel(0, EmptyListSingleton.INSTANCE));
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void showLoadMoreError() {
        PreviewItemAdapter adapter = this.adapter;
        if (adapter != null) {
            // Same trailing-item check as appendItems, but nothing is appended and no insert is
            // notified.
            if (!adapter.items.isEmpty() && CollectionUtils.last(adapter.items).getViewType() == 1) {
                List<CameoListItem> list = adapter.items;
                ListProtector.remove(list, list.size() - 1);
                adapter.notifyItemRemoved(adapter.items.size());
            }
            // hasMore is left unchanged here.
            adapter.loadingMore = false;
        }
    }
}
