/*
 * Handles a click on the combined perk entry by showing a dialog with a fixed string resource,
 * then reporting a type 5 intro item click with no extra parameters. Both steps go through the
 * host item's fragment and are skipped when it is null.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class PrivilegeDetailClickListener2 implements View.OnClickListener {

    public final PgcCombinedPerkItem host;

    public PrivilegeDetailClickListener2(PgcCombinedPerkItem host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        PgcPrivilegeItem2 item = host;
        Fragment fragment = item.fragment;
        if (fragment != null) {
            String string = DisplayUtils3.getStringResource(R.string.pws);
            // getParentFragmentManager throws IllegalStateException for a fragment that is not
            // attached, so the dialog is shown only while it is added.
            if (fragment.isAdded()) {
                DialogUtils2.show(fragment.getParentFragmentManager(), string);
            }
        }
        // The report is sent whether or not the dialog was shown.
        AbsPrivilegeDetailBaseFragment absPrivilegeDetailBaseFragment = item.fragment;
        if (absPrivilegeDetailBaseFragment != null) {
            PrivilegeReportType type5 = PrivilegeReportType.of(5);
            absPrivilegeDetailBaseFragment.reportIntroItemClick(type5.eventName, EmptyMaps.emptyMap());
        }
    }
}
