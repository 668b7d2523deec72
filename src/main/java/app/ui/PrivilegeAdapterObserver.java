/*
 * Observes the header item list, links each item to the fragment, and binds the list into
 * headerList. Unlike the body list, no data provider is used.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

import java.util.List;

public final class PrivilegeAdapterObserver<T> implements Observer {
    public final SubscriptionPrivilegeDetailFragment fragment;

    public PrivilegeAdapterObserver(SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment) {
        this.fragment = subscriptionPrivilegeDetailFragment;
    }

    @Override
    public final void onChanged(Object t) {
        List list = (List) t;
        // A null list only logs a warning, and the header keeps what it last showed.
        if (list == null) {
            Logger.warn("SubscriptionPrivilegeDetailFragment", "null");
            return;
        }
        // The fragment is set on the items before binding, just as in the body list observer.
        for (Object pgcPrivilegeItem : list) {
            ((PgcPrivilegeItem) pgcPrivilegeItem).fragment = this.fragment;
        }
        MultiTypeListView multiTypeListView = this.fragment.headerList;
        if (multiTypeListView == null) {
            multiTypeListView = null;
        }
        // Binds with no data provider and an always-true predicate.
        MultiTypeListView.bindData$default(multiTypeListView, list, null, new AlwaysTruePredicate(), 6);
    }
}
