/*
 * Checked-change listener that copies a compound button's checked state straight into the
 * fragment's termsHidden flag, so each toggle overwrites it.
 */
package app.ui;

import android.widget.CompoundButton;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubUpdowngradePackageFragment;

public final class PgcUpDowngradeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SubUpdowngradePackageFragment fragment;

    public PgcUpDowngradeCheckListener(SubUpdowngradePackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The value is only stored here, and nothing in this listener refreshes the fragment's
        // views.
        fragment.termsHidden = isChecked;
    }
}
