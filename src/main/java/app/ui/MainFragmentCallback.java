/*
 * Names each androidx fragment by its simple or full class name, then passes it to
 * WatchHelper.watchIfAllowed with kind 2, the allow set and the timing flag.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import java.util.Set;

public final class MainFragmentCallback implements FragmentCallback2 {
    public final boolean useSimpleName;
    public final Set<String> allowed;
    public final boolean logTiming;

    public MainFragmentCallback(boolean useSimpleName, boolean logTiming, Set<String> allowed) {
        this.useSimpleName = useSimpleName;
        this.allowed = allowed;
        this.logTiming = logTiming;
    }

    @Override
    public final void onFragment(Fragment fragment) {
        String name;
        if (useSimpleName) {
            name = fragment.getClass().getSimpleName();
        } else {
            name = fragment.getClass().getName();
        }
        // The root activity label is the fixed string MainActivity rather than the fragment's
        // actual host.
        WatchHelper.watchIfAllowed(allowed, fragment, 2, "MainActivity", name, logTiming);
    }
}
