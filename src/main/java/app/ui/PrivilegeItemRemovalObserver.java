/*
 * Removes one list entry whose class matches a Class value delivered by LiveData. It scans the
 * body list adapter first and searches the header list adapter only when no body item matched. At
 * most one item is removed per change: the first match in list order.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

import java.util.List;

public final class PrivilegeItemRemovalObserver<T> implements Observer {
    public final SubscriptionPrivilegeDetailFragment fragment;
    public PrivilegeItemRemovalObserver(SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment) {
        this.fragment = subscriptionPrivilegeDetailFragment;
    }
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SubscriptionPrivilegeDetailFragment fragment = this.fragment;
        // The observed value is cast to Class, so any other payload throws ClassCastException.
        Class cls = (Class) obj;
        PagedItemHolder<PrivilegeItem> pagedItemHolder = fragment.bodyList.getListAdapter();
        if (pagedItemHolder != null) {
            List<PrivilegeItem> list = pagedItemHolder.getItems();
            if (list != null) {
                // The index is counted by hand beside the for-each loop so the position can be
                // passed to removeAt.
                int i2 = 0;
                for (Object item : list) {
                    int next = i2 + 1;
                    // Checks whether the counter has wrapped negative past Integer.MAX_VALUE.
                    if (i2 < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    // Matches when the item's own class is cls or a supertype of cls. For example,
                    // an item of class A matches when cls is A or any subclass of A.
                    if (item.getClass().isAssignableFrom(cls)) {
                        if (fragment.bodyList != null) {
                            // The adapter is fetched again before removal instead of reusing the
                            // one being iterated.
                            PagedItemHolder<PrivilegeItem> pagedItemHolder4 = fragment.bodyList.getListAdapter();
                            if (pagedItemHolder4 != null) {
                                pagedItemHolder4.removeAt(i2);
                            }
                        }
                        // Returning here ends the scan, so the header list is left untouched once
                        // a body item was removed.
                        return;
                    }
                    i2 = next;
                }
            }
        }
        // Reached only when no body item matched, including when the body adapter or its item list
        // is null.
        PagedItemHolder<PrivilegeItem> pagedItemHolder2 = fragment.headerList.getListAdapter();
        if (pagedItemHolder2 != null) {
            List<PrivilegeItem> list = pagedItemHolder2.getItems();
            if (list != null) {
                int i = 0;
                for (Object item : list) {
                    int next = i + 1;
                    if (i < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    if (item.getClass().isAssignableFrom(cls)) {
                        if (fragment.headerList != null) {
                            PagedItemHolder<PrivilegeItem> pagedItemHolder3 = fragment.headerList.getListAdapter();
                            if (pagedItemHolder3 != null) {
                                pagedItemHolder3.removeAt(i);
                            }
                        }
                        return;
                    }
                    i = next;
                }
            }
        }
    }
}
