/*
 * Observes a requested item class and scrolls to the first item of that class. It searches the
 * body list adapter first and the header list adapter only when the body has no match. An item
 * matches when its runtime class is the requested class or a supertype of it. The first match ends
 * the method, even if the adapter read again for scrolling turns out to be null.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

import java.util.List;

public final class PrivilegeItemScrollObserver<T> implements Observer {
    public final SubscriptionPrivilegeDetailFragment fragment;

    public PrivilegeItemScrollObserver(SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment) {
        this.fragment = subscriptionPrivilegeDetailFragment;
    }

    @Override
    public final void onChanged(Object t) {
        // The observed value is the Class used as the match key.
        Class cls = (Class) t;
        FlashListContainerView flashListContainerView = this.fragment.bodyList;
        if (flashListContainerView == null) {
            flashListContainerView = null;
        }
        PagedItemHolder<PrivilegeItem> listAdapter = flashListContainerView.getListAdapter();
        // i counts header positions and is used only in the second search.
        int i = 0;
        if (listAdapter != null) {
            List<PrivilegeItem> list = listAdapter.getItems();
            if (list != null) {
                SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment = this.fragment;
                int i2 = 0;
                for (Object next : list) {
                    int nextIndex = i2 + 1;
                    // A negative index can only come from the int counter wrapping, and that case
                    // goes to throwIndexOverflow.
                    if (i2 < 0) {
                        CollectionHelper.throwIndexOverflow();
                        throw null;
                    }
                    // Example: for body items [Header, Price, Benefit] with cls set to Price's
                    // class, the match is at i2 = 1, and the list scrolls there.
                    if (next.getClass().isAssignableFrom(cls)) {
                        FlashListContainerView flashListContainerView2 = subscriptionPrivilegeDetailFragment.bodyList;
                        if (flashListContainerView2 != null) {
                            PagedItemHolder<PrivilegeItem> listAdapter2 = flashListContainerView2.getListAdapter();
                            if (listAdapter2 != null) {
                                // The adapter is read again from bodyList, and the matched index
                                // is scrolled to through that adapter.
                                listAdapter2.scrollToItem(i2);
                                return;
                            }
                        }
                        // A body match always returns, so the header list is not searched.
                        return;
                    }
                    i2 = nextIndex;
                }
            }
        }
        // Reached only when the body has no adapter, no items, or no matching item.
        FlashListContainerView flashListContainerView3 = this.fragment.headerList;
        if (flashListContainerView3 == null) {
            flashListContainerView3 = null;
        }
        PagedItemHolder<PrivilegeItem> listAdapter3 = flashListContainerView3.getListAdapter();
        if (listAdapter3 != null) {
            List<PrivilegeItem> list2 = listAdapter3.getItems();
            if (list2 != null) {
                SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment2 = this.fragment;
                for (Object next2 : list2) {
                    int nextIndex = i + 1;
                    if (i < 0) {
                        CollectionHelper.throwIndexOverflow();
                        throw null;
                    }
                    // Uses the same match test as the body search, with header positions.
                    if (next2.getClass().isAssignableFrom(cls)) {
                        FlashListContainerView flashListContainerView4 = subscriptionPrivilegeDetailFragment2.headerList;
                        if (flashListContainerView4 != null) {
                            PagedItemHolder<PrivilegeItem> listAdapter4 = flashListContainerView4.getListAdapter();
                            if (listAdapter4 != null) {
                                // Scrolls the header list to the first matching header item.
                                listAdapter4.scrollToItem(i);
                                return;
                            }
                        }
                        return;
                    }
                    i = nextIndex;
                }
            }
        }
    }
}
