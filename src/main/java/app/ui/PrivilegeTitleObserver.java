/*
 * Reacts to a new package id on this fragment type by storing it on the fragment. It then sets the
 * discount text on the button for the current page style and updates the price tip instead of the
 * title.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

public final class PrivilegeTitleObserver<T> implements Observer {
    public final SubscriptionPrivilegeDetailFragment fragment;
    public PrivilegeTitleObserver(SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment) {
        this.fragment = subscriptionPrivilegeDetailFragment;
    }
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String str = (String) obj;
        AbsPrivilegeDetailBaseFragment fragment = this.fragment;
        // The id is stored before the text and price tip are refreshed, and a null value is stored
        // as is.
        fragment.packageId = str;
        ActionButton actionButton;
        // Only POPUP picks the popup button; every other style uses the page button.
        if (fragment.pageStyle == PgcPageDisplayMode.POPUP) {
            actionButton = fragment.popupButton;
        } else {
            actionButton = fragment.pageButton;
        }
        if (actionButton != null) {
            actionButton.setText(fragment.getDiscountButtonText());
        }
        fragment.updatePriceTip();
    }
}
