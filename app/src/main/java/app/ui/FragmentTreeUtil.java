/*
 * Flattens an activity's fragment tree into one list: top-level fragments come first, then each
 * one's descendants, found by recursing through child fragment managers. For top-level A and B,
 * where A holds A1 and A2 and A1 holds A1x, the result is [A, B, A1, A2, A1x].
 */
package app.ui;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import androidx.fragment.app.FragmentActivity;

public final class FragmentTreeUtil {
    public static final List<Fragment> collectAllFragments(FragmentActivity activity) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.addAll(activity.getSupportFragmentManager().getFragments());
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            collectChildFragments(fragment, fragments);
        }
        return fragments;
    }

    public static final void collectChildFragments(Fragment fragment, List<Fragment> fragments) {
        // Skips fragments that are not added, are being removed or have no host, and does not
        // descend into them. The list must be an ArrayList because of the cast below.
        if (fragment.isAdded() && !fragment.isRemoving() && fragment.getHost() != null
                && !fragment.getChildFragmentManager().getFragments().isEmpty()) {
            List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
            ((ArrayList) fragments).addAll(childFragments);
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                collectChildFragments(child, fragments);
            }
        }
    }
}
