/*
 * Click listener that ignores the clicked view and hands the held privilege detail fragment to
 * SubOnlyVideoSheetHelper.openFaqPopup.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

public final class FaqClickListener implements View.OnClickListener {
    public final SubscriptionPrivilegeDetailFragment fragment;

    public FaqClickListener(SubscriptionPrivilegeDetailFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onClick(View v) {
        // The helper does nothing when the fragment's getActivity returns null.
        SubOnlyVideoSheetHelper.openFaqPopup(fragment);
    }
}
