/*
 * Reports whether a fragment is still live: it must be non-null, attached to an activity, added
 * and not being removed, and the host activity must not be finishing.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class FragmentUtils5 {
    public static final boolean isFragmentAlive(Fragment fragment) {
        Activity activity = null;
        if (fragment != null) {
            activity = fragment.getActivity();
        }
        if (activity == null || !fragment.isAdded() || fragment.isRemoving()) {
            return false;
        }
        Activity activity2 = fragment.getActivity();
        if (activity2 == null || !activity2.isFinishing()) {
            return true;
        }
        return false;
    }
}
