/*
 * Click handler that shows a popup with a fixed string resource through the presenter's detail
 * fragment, then reports a click event on that fragment.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class PrivilegeDetailClickListener3 implements View.OnClickListener {
    /**
     * The presenter is dereferenced on each click without a check, so it must be non-null.
     */
    public final PrivilegePresenter presenter;

    public PrivilegeDetailClickListener3(PrivilegePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        PrivilegePresenter presenter = this.presenter;
        // The fragment is read on each click; a null fragment skips the popup.
        Fragment fragment = presenter.fragment;
        if (fragment != null) {
            String stringResource = ResourceUtils4.getStringResource(R.string.pws);
            // getParentFragmentManager throws when the fragment is not attached to a manager, so
            // the popup is shown only while the fragment is added.
            if (fragment.isAdded()) {
                DialogUtils3.showPopup(fragment.getParentFragmentManager(), stringResource);
            }
        }
        PrivilegePresenter detailPresenter = this.presenter;
        AbsPrivilegeDetailBaseFragment detailFragment = detailPresenter.fragment;
        if (detailFragment != null) {
            // The report runs whether or not the popup was shown, using the event name from
            // PrivilegeEventParams.of(5) and no extra parameters.
            detailFragment.reportClick(PrivilegeEventParams.of(5).eventName, MapUtils5.emptyMap());
        }
    }
}
