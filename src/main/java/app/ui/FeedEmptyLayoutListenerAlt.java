/*
 * Listens for global layout and, once the view has a size, appends an EmptyItem2 holding the
 * view's height to the feed adapter's items, then notifies the adapter of that position. A null
 * feed on the view model skips the add entirely. Each way out of the callback calls
 * removeGlobalLayoutListener for this listener, so the work happens once per registration.
 * spaceFeedPresenter.adapter is re-read for the scan, the add and the notify.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.FeedEmptyAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;

import java.util.ArrayList;
import java.util.Iterator;

public final class FeedEmptyLayoutListenerAlt implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FeedEmptyAssem assem;
    public final View view;

    public FeedEmptyLayoutListenerAlt(View view, FeedEmptyAssem assem) {
        this.assem = assem;
        this.view = view;
    }

    // Appends one spacer item sized to this view's height, unless the feed already holds one.
    @Override
    public final void onGlobalLayout() {
        SubSpaceFeedVM vm = this.assem.getVm();
        // The height is taken during the layout callback, after measurement. Before layout,
        // getHeight would return 0.
        int height = this.view.getHeight();
        SpaceFeedPresenter spaceFeedPresenter = vm.feed;
        if (spaceFeedPresenter != null) {
            ListAdapterBase listAdapterBase = spaceFeedPresenter.adapter;
            Object obj = null;
            if (listAdapterBase != null) {
                ArrayList<PollListItem> arrayList = listAdapterBase.items;
                if (arrayList != null) {
                    // Finds the first EmptyItem2, if any. A null adapter or item list leaves obj
                    // null, and the later null checks then skip the add and the notify too.
                    Iterator<PollListItem> it = arrayList.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            if (next instanceof EmptyItem2) {
                                obj = next;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    // A spacer is already present, so the listener only unregisters. Without this
                    // check, every layout pass would add one more EmptyItem2.
                    if (obj != null) {
                        ViewUtils5.removeGlobalLayoutListener(this.view.getViewTreeObserver(), this);
                        return;
                    }
                }
            }
            ListAdapterBase listAdapterBase2 = spaceFeedPresenter.adapter;
            if (listAdapterBase2 != null) {
                ArrayList<PollListItem> arrayList2 = listAdapterBase2.items;
                if (arrayList2 != null) {
                    arrayList2.add(new EmptyItem2(height));
                }
            }
            ListAdapterBase listAdapterBase3 = spaceFeedPresenter.adapter;
            if (listAdapterBase3 != null) {
                ArrayList<PollListItem> arrayList3 = listAdapterBase3.items;
                if (arrayList3 != null) {
                    // Reports the last index as inserted. Example: a list of 5 grows to 6 with the
                    // spacer, so notifyItemInserted gets 5.
                    Integer size = arrayList3.size();
                    if (size != null) {
                        size.intValue();
                        RecyclerAdapter recyclerAdapter = spaceFeedPresenter.adapter;
                        if (recyclerAdapter != null) {
                            recyclerAdapter.notifyItemInserted(size.intValue() - 1);
                        }
                    }
                }
            }
        }
        // This is the path after an add or when the feed is null; the listener always unregisters
        // here.
        ViewUtils5.removeGlobalLayoutListener(this.view.getViewTreeObserver(), this);
    }
}
