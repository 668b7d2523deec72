/*
 * Click handler on the subscription privilege detail fragment. It shows a popup holding a fixed
 * string resource and then reports a click event through the same fragment.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class FragmentPrivilegeClickListener implements View.OnClickListener {
    public final SubscriptionPrivilegeDetailFragment fragment;

    public FragmentPrivilegeClickListener(SubscriptionPrivilegeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // The string is resolved before the attachment check, so it is looked up even when no
        // popup is shown.
        String stringResource = ResourceUtils4.getStringResource(R.string.pws);
        // getParentFragmentManager throws when the fragment is not attached to a manager, so the
        // popup is shown only while the fragment is added; the click is still reported either way.
        if (fragment.isAdded()) {
            DialogUtils3.showPopup(fragment.getParentFragmentManager(), stringResource);
        }
        AbsPrivilegeDetailBaseFragment detailFragment = this.fragment;
        if (detailFragment != null) {
            // Uses the event name from PrivilegeEventParams.of(5) with an empty parameter map.
            detailFragment.reportClick(PrivilegeEventParams.of(5).eventName, MapUtils5.emptyMap());
        }
    }
}
