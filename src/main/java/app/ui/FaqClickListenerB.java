/*
 * Click listener for the subscription package's privilege detail fragment that passes it to
 * SubOnlyVideoSheetLauncher.openFaqPopup.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

public final class FaqClickListenerB implements View.OnClickListener {
    public final SubscriptionPrivilegeDetailFragment fragment;

    public FaqClickListenerB(SubscriptionPrivilegeDetailFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onClick(View v) {
        // The launcher skips both the popup and the event log when the fragment's activity is
        // null.
        SubOnlyVideoSheetLauncher.openFaqPopup(fragment);
    }
}
