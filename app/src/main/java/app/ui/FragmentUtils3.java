/*
 * Holds a zero result constant and a helper that finishes a fragment's host activity.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class FragmentUtils3 {
    public static final int NO_RESULT = 0;
    public static void finishActivity(Fragment fragment) {
        Activity activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached, so finish is skipped in that
        // case.
        if (activity != null) {
            activity.finish();
        }
    }
}
