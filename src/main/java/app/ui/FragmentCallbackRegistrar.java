/*
 * Attaches a LifecycleAware2 to fragment view creation and destruction through the host fragment's
 * FragmentManager. It does nothing when that fragment has no manager.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

public final class FragmentCallbackRegistrar {
    public static void registerFragmentCallback(FragmentHost fragmentHost, LifecycleAware2 lifecycleAware) {
        FragmentManager fragmentManager = fragmentHost.getFragment().getFragmentManager();
        if (fragmentManager != null) {
            // The false flag limits callbacks to fragments held directly by this manager, not
            // their child fragments.
            fragmentManager.registerFragmentLifecycleCallbacks(new FragmentViewCallback(lifecycleAware), false);
        }
    }
}
