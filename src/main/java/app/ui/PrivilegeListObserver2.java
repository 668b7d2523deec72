/*
 * Pushes a new list of privilege sections into the fragment's header list. Before the update, each
 * section gets a reference back to the host fragment.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

import java.util.List;

public final class PrivilegeListObserver2<T> implements Observer {
    public final SubscriptionPrivilegeDetailFragment fragment;
    public PrivilegeListObserver2(SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment) {
        this.fragment = subscriptionPrivilegeDetailFragment;
    }
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        List list = (List) obj;
        // A null list is logged and ignored, leaving the header list as it was.
        if (list == null) {
            Logger.warn("SubscriptionPrivilegeDetailFragment", "null");
            return;
        }
        SubscriptionPrivilegeDetailFragment fragment = this.fragment;
        // Every element is cast to PrivilegeSectionItem, so any other element type throws. The
        // host fragment is set on each item before the list update runs.
        for (Object privilegeItem : list) {
            ((PrivilegeSectionItem) privilegeItem).hostFragment = fragment;
        }
        // 6 is the default-argument mask
        PrivilegeListView.updateList(this.fragment.headerList, list, null, new ListDiffCallback(), 6);
    }
}
