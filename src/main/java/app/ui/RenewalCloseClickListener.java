/*
 * Click listener that ignores the clicked view and runs the fragment's onPrimaryClick callback,
 * reading that field at click time, not at construction.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackageRenewalSpecialStatusFragment;

public final class RenewalCloseClickListener implements View.OnClickListener {
    public final SubPackageRenewalSpecialStatusFragment fragment;

    public RenewalCloseClickListener(SubPackageRenewalSpecialStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.onPrimaryClick.invoke();
    }
}
