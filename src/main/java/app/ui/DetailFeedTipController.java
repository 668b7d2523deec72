/*
 * Keeps one load-more tip item for a RecyclerView whose adapter is a ListAdapterBase. attach
 * records that adapter and registers the scroll listener built around this controller, and
 * removeTip takes the tip out of the adapter's items and notifies the removal. The page consumers
 * append this same tipItem instance, which is what removeTip looks up.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

public final class DetailFeedTipController {
    public PagingLoaderV2 loader;
    public ListAdapterBase adapter;
    public final LoadMoreItem5 tipItem = new LoadMoreItem5();
    public boolean shown;
    public final PeopleAdSetting scrollListener = new PeopleAdSetting(this);

    /**
     * Call after the RecyclerView has its adapter; a missing or other-typed adapter leaves adapter
     * null, and removeTip then does nothing.
     */
    public final void attach(RecyclerView recyclerView) {
        RecyclerView.Adapter<?> recyclerAdapter = recyclerView.getAdapter();
        this.adapter = recyclerAdapter instanceof ListAdapterBase ? (ListAdapterBase) recyclerAdapter : null;
        recyclerView.addOnScrollListener(this.scrollListener);
    }

    public final void removeTip() {
        ListAdapterBase listAdapterBase = this.adapter;
        if (listAdapterBase != null) {
            ArrayList<ItemInterface> arrayList = listAdapterBase.items;
            if (arrayList != null) {
                int indexOf = arrayList.indexOf(this.tipItem);
                if (indexOf > 0) {
                    ListProtector.remove(arrayList, indexOf);
                    RecyclerView.Adapter<?> recyclerAdapter = this.adapter;
                    if (recyclerAdapter != null) {
                        recyclerAdapter.notifyItemRemoved(indexOf);
                    }
                }
            }
        }
    }
}
