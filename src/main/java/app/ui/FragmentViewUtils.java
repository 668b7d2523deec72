/*
 * Two small view helpers: one checks whether a fragment is live, and one reads a view's layout
 * params as a specific type.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentViewUtils {
    /**
     * Returns true only when the fragment is non-null, has a context, is added and its context
     * counts as an alive activity; a null fragment gives false.
     */
    public static final boolean isFragmentActive(Fragment fragment) {
        boolean z = false;
        if (fragment != null) {
            Context context = fragment.getContext();
            if (context != null && fragment.isAdded() && ViewModelUtilsKt.isActivityAlive(context)) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Returns null when the params are another type or absent, since instanceof is false for null.
     */
    public static final ConstraintLayoutParams asConstraintLayoutParams(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ConstraintLayoutParams) {
            return (ConstraintLayoutParams) layoutParams;
        }
        return null;
    }
}
