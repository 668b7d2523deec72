/*
 * Closes a screen in one of two ways chosen by a boolean: finishing the host activity, or
 * dismissing the dialog fragment that contains the given fragment.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class FragmentDismissUtil {
    public static final int DEFAULT_MODE = 0;

    public static void dismissFragment(boolean mode, Fragment fragment, FragmentActivity activity) {
        if (mode) {
            if (activity != null) {
                activity.finish();
            }
        } else if (fragment != null) {
            // The parent must be a DialogFragment or null, because any other parent type makes
            // this cast throw.
            DialogFragment dialogFragment = (DialogFragment) fragment.getParentFragment();
            if (dialogFragment != null && dialogFragment.isAdded()) {
                dialogFragment.dismissAllowingStateLoss();
            }
        }
    }
}
