/*
 * Dismisses the DialogFragment that hosts a given fragment, tolerating state loss.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public final class DialogFragmentHelper {
    public static final void dismissParentDialog(Fragment fragment) {
        // A non-null parent that is not a DialogFragment throws ClassCastException here.
        DialogFragment dialogFragment = (DialogFragment) fragment.getParentFragment();
        if (dialogFragment == null) {
            return;
        }
        if (dialogFragment.isAdded()) {
            dialogFragment.dismissAllowingStateLoss();
        }
    }
}
