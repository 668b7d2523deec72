/*
 * Shows an ad card view's action sheet as a dialog when asked to open at a point. The coordinates
 * are not used; the sheet is attached to the fragment manager of the current activity's host
 * activity.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public final class AnoleAdCardDialogLauncher implements MoreOptionsAnchor {
    public final AnoleAdCardView cardView;

    public AnoleAdCardDialogLauncher(AnoleAdCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void showAt(float x, float y) {
        Activity activity = ActivityProvider.getActivity();
        // Each lookup may yield null. The sheet is shown only when the activity, host activity and
        // fragment manager are all present; otherwise the call does nothing.
        if (activity != null) {
            HostActivity hostActivity = TuxDialogHelper.findHostActivity(activity);
            if (hostActivity != null) {
                FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    DialogFragment actionSheet = cardView.actionSheet;
                    // The tag "AnoleAdCardView" names this dialog within the fragment manager.
                    actionSheet.show(fragmentManager, "AnoleAdCardView");
                }
            }
        }
    }
}
