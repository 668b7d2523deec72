/*
 * Searches a FragmentManager's fragments from the last one back to the first and returns the first
 * DialogFragment that has a dialog and is visible. It returns null when the manager is null, when
 * the list is empty, or when no fragment qualifies.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class DialogFragmentFinder {

    public static final int DEFAULT = 0;

    public static DialogFragment findVisibleDialogFragment(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return null;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        // size starts as the last index, so an empty list gives -1 and takes the null branch;
        // three fragments start the scan at index 2.
        int size = fragments.size() - 1;
        if (size >= 0) {
            while (true) {
                int i = size - 1;
                Fragment fragment = ListProtector.get(fragments, size);
                if (fragment instanceof DialogFragment) {
                    DialogFragment dialogFragment = (DialogFragment) fragment;
                    if (dialogFragment.getDialog() != null && dialogFragment.isVisible()) {
                        return dialogFragment;
                    }
                }
                // i is the next index down; when it is -1, index 0 has already been checked with
                // no match.
                if (i < 0) {
                    return null;
                }
                size = i;
            }
        } else {
            return null;
        }
    }

}
