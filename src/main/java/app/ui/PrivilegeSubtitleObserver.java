/*
 * Reacts to a new package id by storing it on the fragment. It then sets the discount text on the
 * button for the current page style and updates the privilege title.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

public final class PrivilegeSubtitleObserver<T> implements Observer {
    public final SubscriptionPrivilegeDetailFragment fragment;
    public PrivilegeSubtitleObserver(SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment) {
        this.fragment = subscriptionPrivilegeDetailFragment;
    }
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String str = (String) obj;
        AbsPrivilegeDetailBaseFragment fragment = this.fragment;
        // The id is stored before the text and title are refreshed, and a null value is stored as
        // is.
        fragment.packageId = str;
        ActionButton actionButton;
        // Only POPUP picks the popup button; every other style uses the page button.
        if (fragment.pageStyle == PageDisplayMode.POPUP) {
            actionButton = fragment.popupButton;
        } else {
            actionButton = fragment.pageButton;
        }
        if (actionButton != null) {
            actionButton.setText(fragment.getDiscountButtonText());
        }
        fragment.updatePrivilegeTitle();
    }
}
