/*
 * Forwards destroyed activities and fragments to the leak detector, but only those whose name
 * passes an allow list. A name is the simple class name when useSimpleName is set; otherwise it is
 * the activity's local class name or the fragment's full class name. Activities are checked here
 * and watched with kind 1. Framework and androidx fragments both go to WatchHelper.watchIfAllowed
 * with kind 5 and the fragment allow set.
 */
package app.ui;

import android.app.Activity;
import android.app.Fragment;

import java.util.Set;

public final class FilteredLeakCallbacks implements LeakListener2 {
    public final boolean useSimpleName;
    /**
     * A null set turns filtering off, so every destroyed activity is watched.
     */
    public final Set<String> allowedActivities;
    public final boolean logTiming;
    public final Set<String> allowedFragments;

    public FilteredLeakCallbacks(boolean useSimpleName, Set<String> allowedActivities, boolean logTiming, Set<String> allowedFragments) {
        this.useSimpleName = useSimpleName;
        this.allowedActivities = allowedActivities;
        this.logTiming = logTiming;
        this.allowedFragments = allowedFragments;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        String name;
        if (useSimpleName) {
            name = activity.getClass().getSimpleName();
        } else {
            name = activity.getLocalClassName();
        }
        // Runs for every destroyed activity, before the allow-list check.
        ConfigGuard.check();
        // Example: with allowedActivities {"MainActivity"} and useSimpleName true, a destroyed
        // MainActivity is watched, while SettingsActivity returns here without being watched.
        if (allowedActivities != null && !allowedActivities.contains(name)) {
            return;
        }
        // Here the third argument is 0 and the fourth is the caller's timing flag;
        // LeakWatcherCallbacks passes 1 and true instead.
        LeakDetectorState.watch(name, 1, 0, logTiming, activity);
    }
    @Override
    public final void onFrameworkFragmentDestroyed(Fragment fragment, String rootActivity) {
        String name;
        if (useSimpleName) {
            name = fragment.getClass().getSimpleName();
        } else {
            name = fragment.getClass().getName();
        }
        // The root activity name and the allow set are passed through; this method does no
        // filtering of its own.
        WatchHelper.watchIfAllowed(allowedFragments, fragment, 5, rootActivity, name, logTiming);
    }

    @Override public final void onAndroidxFragmentDestroyed(androidx.fragment.app.Fragment xfragment, String rootActivity)
        {
                String name;
                        if (useSimpleName)
                                {
                                               name = xfragment.getClass().getSimpleName();
                                               }
                                else
                                {
                                        name = xfragment.getClass().getName();
                 }
                         WatchHelper.watchIfAllowed(allowedFragments, xfragment, 5, rootActivity, name, logTiming);
                    }
}
