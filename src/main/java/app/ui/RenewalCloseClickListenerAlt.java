/*
 * Click listener that ignores the clicked view and runs the fragment's primaryAction callback,
 * reading that field at click time, not at construction.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageRenewalSpecialStatusFragment;

public final class RenewalCloseClickListenerAlt implements View.OnClickListener {
    public final SubPackageRenewalSpecialStatusFragment fragment;

    public RenewalCloseClickListenerAlt(SubPackageRenewalSpecialStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.primaryAction.invoke();
    }
}
