/*
 * Switches the dialog's two child fragments when the user picks a tab segment. Selections not made
 * by the user are ignored entirely. Position 0 shows the first fragment and hides the second, and
 * position 1 does the reverse, each in one child-fragment transaction. Any other user-picked
 * position is only logged.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.AutoPostLivingPanelDialog;

/**
 * Selected tab listener applied to switch child fragments
 */
public final class AutoPostTabSelectListener implements OnSegmentSelectedListener {
    public final AutoPostLivingPanelDialog dialog;

    public AutoPostTabSelectListener(AutoPostLivingPanelDialog autoPostLivingPanelDialog) {
        this.dialog = autoPostLivingPanelDialog;
    }

    @Override
    public final void onSegmentSelected(int position, boolean byUser) {
        // Programmatic selections (byUser false) neither log nor switch fragments.
        if (byUser) {
            LiveLogger.debug("AutoPostLivingPanelDialog", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("initTab setSelectedAt ").append(position)));
            AutoPostLivingPanelDialog autoPostLivingPanelDialog = this.dialog;
            if (position == 0) {
                // Show and hide go in one transaction, so both take effect together. commit
                // schedules the change rather than running it at once.
                FragmentTransaction transaction = autoPostLivingPanelDialog.getChildFragmentManager().beginTransaction();
                transaction.show((Fragment) autoPostLivingPanelDialog.firstTabFragment.getValue());
                transaction.hide((Fragment) autoPostLivingPanelDialog.secondTabFragment.getValue());
                transaction.commit();
            } else if (position == 1) {
                FragmentTransaction transaction2 = autoPostLivingPanelDialog.getChildFragmentManager().beginTransaction();
                transaction2.show((Fragment) autoPostLivingPanelDialog.secondTabFragment.getValue());
                transaction2.hide((Fragment) autoPostLivingPanelDialog.firstTabFragment.getValue());
                transaction2.commit();
            }
        }
    }
}
