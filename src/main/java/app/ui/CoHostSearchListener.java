/*
 * Adapts the search presenter to LinkmicStatusHandler, so link-mic status updates can read and
 * replace its search list. updateStatus swaps in the updated list, optionally tracks it, and
 * refreshes the view with the changed positions. The other methods expose the current list, its
 * selectable subset, and whether the view is ready.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.biz.link.contract.MultiCoHostSearchContract$AbsView;
import com.bytedance.android.livesdk.chatroom.interact.model.MGetUserLinkmicStatusResponse;

import java.util.Set;

public final class CoHostSearchListener implements LinkmicStatusHandler {
    public final MultiCoHostSearchPresenter presenter;

    public CoHostSearchListener(MultiCoHostSearchPresenter multiCoHostSearchPresenter) {
        this.presenter = multiCoHostSearchPresenter;
    }

    @Override
    public final void updateStatus(ItemList3 itemList3, boolean z, Set<Integer> set, MGetUserLinkmicStatusResponse.ResponseData responseData) {
        // The incoming list replaces the presenter's list outright; the flag only decides whether
        // it is also sent to tracking.
        this.presenter.searchList = itemList3;
        if (z) {
            EventTracker19.trackSearchList(itemList3);
        }
        MultiCoHostSearchContract$AbsView multiCoHostSearchContract$AbsView = this.presenter.view;
        if (multiCoHostSearchContract$AbsView != null) {
            multiCoHostSearchContract$AbsView.LP(true, set);
        }
    }

    @Override
    public final ItemList3 getSearchList() {
        return this.presenter.searchList;
    }

    @Override
    public final ItemList3 getSelectableItems() {
        MultiCoHostSearchPresenter multiCoHostSearchPresenter = this.presenter;
        ItemList3 itemList3 = new ItemList3();
        for (Object obj : multiCoHostSearchPresenter.searchList) {
            // Only BaseListItem entries with selectable set are copied into a new list, so the
            // presenter's list is not modified.
            if ((obj instanceof BaseListItem) && ((BaseListItem) obj).selectable) {
                itemList3.add(obj);
            }
        }
        return itemList3;
    }

    @Override
    public final boolean isViewReady() {
        MultiCoHostSearchContract$AbsView multiCoHostSearchContract$AbsView = this.presenter.view;
        if (multiCoHostSearchContract$AbsView != null) {
            return multiCoHostSearchContract$AbsView.GP();
        }
        return false;
    }

}
