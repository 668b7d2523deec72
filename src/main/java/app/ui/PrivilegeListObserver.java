/*
 * Observes the body item list of the subscription privilege detail page. It gives each item a
 * reference to the fragment, binds the list into bodyList with a data provider, and then positions
 * it. While hasLoaded is set and the view model's displayItems holds a scroll-target item, it
 * posts a scroll to that item. Otherwise it restores the layout state saved under the current
 * packageId. The target index comes from displayItems, not from the list that was passed in.
 */
package app.ui;

import android.os.Parcelable;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.api.pcs.infra.flashcomponent.FlashDataProvider;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.Iterator;
import java.util.List;

public final class PrivilegeListObserver<T> implements Observer {
    public final SubscriptionPrivilegeDetailFragment fragment;

    public PrivilegeListObserver(SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment) {
        this.fragment = subscriptionPrivilegeDetailFragment;
    }

    @Override
    public final void onChanged(Object t) {
        List list = (List) t;
        // A null list only logs a warning and returns, leaving the body list as it was.
        if (list == null) {
            Logger.warn("SubscriptionPrivilegeDetailFragment", "initPageContentLiveData null");
            return;
        }
        // Every item is linked to the fragment before binding.
        for (Object subPrivilegeItem : list) {
            ((SubPrivilegeItem) subPrivilegeItem).fragment = this.fragment;
        }
        // Saved state is read before binding, using the currently selected packageId as the key.
        Parcelable parcelable = this.fragment.scrollStates.get(this.fragment.packageId);
        MultiTypeListView multiTypeListView = this.fragment.bodyList;
        if (multiTypeListView == null) {
            multiTypeListView = null;
        }
        MultiTypeListView.bindData$default(multiTypeListView, list, new FlashDataProvider("list_view_sub_privilege", new SubPrivilegeDetailJsonSupplier(this.fragment)), new AlwaysTruePredicateThree(), 2);
        PrivilegeDetailViewModel model = this.fragment.getViewModel();
        // Stays -1 without a view model or displayItems, and -1 rules out the scroll-to-target
        // branch.
        int intValue = -1;
        if (model != null) {
            List<SubPrivilegeItem> items = model.displayItems.getValue();
            if (items != null) {
                // index of the first scroll target, or -1
                Iterator<SubPrivilegeItem> iterator = items.iterator();
                // For items [A, B, target], the loop stops with index 2. If there is no target,
                // the iterator runs out and index becomes -1.
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (iterator.next() instanceof ScrollTargetItem) {
                        break;
                    }
                    index++;
                }
                intValue = index;
            }
        }
        // hasLoaded is cleared before posting, so the target scroll happens at most once per time
        // the flag is set. Later updates fall back to restoring saved state.
        if (this.fragment.hasLoaded && intValue >= 0) {
            this.fragment.hasLoaded = false;
            MultiTypeListView multiTypeListView2 = this.fragment.bodyList;
            // Posted to the list view, so the scroll runs after this bind call returns.
            HandlerHook.viewPost(multiTypeListView2 != null ? multiTypeListView2 : null, new ScrollToPositionTask2(this.fragment, intValue));
        } else if (parcelable != null) {
            FlashListContainerView flashListContainerView = this.fragment.bodyList;
            RecyclerView bodyListView = flashListContainerView != null ? flashListContainerView.getBodyListView() : null;
            RecyclerView.LayoutManager layoutManager = bodyListView != null ? bodyListView.getLayoutManager() : null;
            if (layoutManager != null) layoutManager.onRestoreInstanceState(parcelable);
        }
    }
}
